package session

/**
 * R8-merged mapping of the stop report's inputs, chosen by [kind]: 0 the session event, 1 the
 * session status. Their types are not in the tree, so both hand the value on unchanged.
 */
class SessionMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0, 1 -> value
        else -> throw IllegalArgumentException("No session mapper of kind $kind")
    }
}
