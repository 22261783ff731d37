package app.backservice

import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * The activity's back presses, handed to the views that observe them: while subscribed, the
 * latest observer takes each back press and the activity does not go back.
 */
class BackService {
    val observers = ArrayList<() -> Unit>()

    /** Each back press, mapped to the observer's intent. */
    fun <T : Any> observeBack(mapper: Function<Unit, T>): Observable<T> =
        Observable.create(app.dispatch2.DispatchingListener(this, 0, { Unit })).map { mapper.apply(it as Unit) }

    /** Gives the back press to the latest observer; false when nobody observes it. */
    fun handleBack(): Boolean {
        val observer = observers.lastOrNull() ?: return false
        observer()
        return true
    }
}
