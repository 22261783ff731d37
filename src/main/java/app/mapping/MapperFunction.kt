package app.mapping

import io.reactivex.functions.Function

/** RxJava's Function over a Kotlin mapper; kind 0 hands the value to [delegate] and returns its result. */
class MapperFunction(private val kind: Int, private val delegate: (Any?) -> Any?) : Function<Any?, Any?> {
    override fun apply(t: Any): Any? = when (kind) {
        0 -> delegate(t)
        else -> throw IllegalArgumentException("No mapper of kind $kind")
    }
}
