package app.dispatch8

import chooser.scheme.SchemeItem
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

/**
 * R8-merged adapter from a Kotlin function to RxJava's [Function]; [kind] names the caller's use,
 * all on the scheme init screen (app.dispatch5.SchemeInitPresenter): 23 asks for the chosen
 * scheme's update session, 24 makes the scheme list's rows, 25-27 are the refresh, scheme click
 * and back intents' actions. [R] is the result type that the caller's operator takes.
 */
@Suppress("UNCHECKED_CAST")
class CaseFunctionWrapper<R>(private val function: Function1<*, *>, private val kind: Int) : Function<Any?, R> {

    override fun apply(t: Any): R = when (kind) {
        24 -> (function as (Any?) -> Any?)(t) as List<*>
        25, 27 -> (function as (Any?) -> Any?)(t) as CompletableSource
        26 -> (function as (SchemeItem) -> Completable)(t as SchemeItem)
        // 23: the session request, for its effect (Unit).
        else -> (function as (Any?) -> Any?)(t)
    } as R
}
