package app.scheme

import startup.StartupConfigPair

/** R8-merged references to [SchemeTarget], chosen by [kind]: 0 the start-up config, 1 an error event. */
class SchemeStateMapper(private val target: SchemeTarget, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> target.onStartupConfig(input as StartupConfigPair)
        1 -> target.onSchemeError(input)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
