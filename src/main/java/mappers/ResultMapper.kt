package mappers

/**
 * R8-merged function chosen by [kind]. Kind 23: whether a list of names (the permissions still
 * to ask for) has any.
 */
class ResultMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        23 -> (p1 as Collection<*>).isNotEmpty()
        else -> throw IllegalArgumentException("No result mapper of kind $kind")
    }
}
