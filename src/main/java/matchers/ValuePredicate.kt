package matchers

/**
 * R8-merged predicate lambda, [kind] picking the test. 1 (FlowOperators' state flow): [payload] is
 * the filter function of the flow's pair, applied to each value.
 */
class ValuePredicate(private val kind: Int, private val payload: Any?) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        1 -> (payload as (Any?) -> Any?)(value) == true
        else -> throw IllegalArgumentException("No value predicate of kind $kind")
    }
}
