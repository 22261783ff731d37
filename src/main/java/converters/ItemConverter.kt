package converters

/** ComponentFactory 23's function reference: one item as a list of it. */
class ItemConverter private constructor() : (Any) -> List<Any> {
    override fun invoke(p1: Any): List<Any> = listOf(p1)

    companion object {
        @JvmField val INSTANCE = ItemConverter()
    }
}
