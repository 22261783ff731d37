package app.schemestate

import app.common.CommonLambdas
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

/** Adapts the scheme presenter's steps to RxJava's Function; [kind] picks the delegate's type. */
class StateFunctionAdapter(private val kind: Int, private val delegate: (Any?) -> Any?) : Function<Any, CompletableSource> {
    override fun apply(p0: Any): CompletableSource = when (kind) {
        29 -> (delegate as CommonLambdas).invoke(p0) as CompletableSource
        else -> throw IllegalArgumentException("No kind $kind")
    }
}
