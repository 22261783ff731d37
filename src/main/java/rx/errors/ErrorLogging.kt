package rx.errors

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable

/** The over-top banner presenter's step operator. */
object ErrorLogging {

    /**
     * Each value of [values] runs [action]'s Completable for it, then passes on; the values keep
     * their order, and an error of an action ends the stream.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun logErrors(values: Observable<*>, action: (Any?) -> Any?): Observable<Any> =
        (values as Observable<Any>).concatMap { Completable.wrap(action(it) as CompletableSource).andThen(Observable.just(it)) }
}
