package converters

/** ComponentFactory 25's function reference: an error's detail message (its class name when it has none). */
class DetailConverter private constructor() : (Any) -> String {
    override fun invoke(p1: Any): String = (p1 as Throwable).let { it.message ?: it.javaClass.name }

    companion object {
        @JvmField val INSTANCE = DetailConverter()
    }
}
