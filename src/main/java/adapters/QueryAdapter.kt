package adapters

/** ComponentFactory 8's function reference: a typed query as the text searched for (trimmed). */
class QueryAdapter private constructor() : (Any) -> String {
    override fun invoke(p1: Any): String = (p1 as CharSequence).trim().toString()

    companion object {
        @JvmField val INSTANCE = QueryAdapter()
    }
}
