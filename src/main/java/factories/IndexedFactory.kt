package factories

/**
 * R8-merged five-value factory chosen by [kind]. 22 joins the stop report's status, source and three
 * flag values; its only caller (SwitchLambda 11) drops the result, so it yields Unit.
 */
class IndexedFactory(private val kind: Int) : (Any?, Any?, Any?, Any?, Any?) -> Any {
    override fun invoke(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?): Any = when (kind) {
        22 -> Unit
        else -> throw IllegalArgumentException("No indexed factory of kind $kind")
    }
}
