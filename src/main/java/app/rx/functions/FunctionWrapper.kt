package app.rx.functions

import io.reactivex.functions.Function

/**
 * A Kotlin function handed to RxJava as a [Function]; [kind] names the place that made it (13: the
 * special scheme's surface object conversion, 14: its station pick; SchemeWindowActionAdapter 4).
 */
class FunctionWrapper(val kind: Int, val delegate: (Any?) -> Any?) : Function<Any?, Any?> {
    override fun apply(t: Any): Any? = delegate(t)
}
