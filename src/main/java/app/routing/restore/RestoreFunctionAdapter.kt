package app.routing.restore

import io.reactivex.MaybeSource
import io.reactivex.functions.Function

/**
 * RxJava's Function over a restore step; each kind gives the Maybe its [target] returns (the route
 * restore, app.di.MultiTaskCallable 7, makes kinds 2-4).
 */
class RestoreFunctionAdapter(private val kind: Int, private val target: (Any?) -> Any?) : Function<Any, MaybeSource<Any>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): MaybeSource<Any> = when (kind) {
        2, 3, 4 -> target(value) as MaybeSource<Any>
        else -> throw IllegalArgumentException("No restore adapter of kind $kind")
    }
}
