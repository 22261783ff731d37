package converters

/** ComponentFactory's fall-through function reference: the input's text as a string. */
class TextConverter private constructor() : (Any) -> String {
    override fun invoke(p1: Any): String = (p1 as CharSequence).toString()

    companion object {
        @JvmField val INSTANCE = TextConverter()
    }
}
