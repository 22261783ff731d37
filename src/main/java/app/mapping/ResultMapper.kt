package app.mapping

import app.consume.ResultConsumer

/**
 * Mapping function whose result is chosen by [kind]: [UNIT] maps to Unit,
 * [VALUE] and [FLOW_VALUE] unwrap the value of a [ResultWrapper].
 */
class ResultMapper(private val kind: Int) : ResultConsumer {
    /**
     * Kind 0 ignores its input; every other kind requires a ResultWrapper.
     */
    override fun apply(p0: Any?): Any? = when (kind) {
        0 -> kotlin.Unit
        // Kind 1 and kind 2 and above unwrap the same way.
        1 -> (p0 as ResultWrapper).value
        else -> (p0 as ResultWrapper).value
    }

    companion object {
        @JvmField
        val UNIT = ResultMapper(0)

        @JvmField
        val VALUE = ResultMapper(1)

        @JvmField
        val FLOW_VALUE = ResultMapper(2)
    }
}
