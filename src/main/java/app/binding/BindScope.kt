package app.binding

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * The subscriptions that a presenter makes while a view is bound; they all end when the view is
 * unbound. A stream added here is subscribed at once, and an error in it is not swallowed.
 */
class BindScope(val disposables: CompositeDisposable) {
    fun add(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun add(completable: Completable) {
        disposables.add(completable.subscribe())
    }

    fun add(observable: Observable<*>) {
        disposables.add(observable.subscribe())
    }

    /** An intent's work, subscribed while the view is bound. */
    fun bindIntent(completable: Completable) = add(completable)

    /** A screen's stream of states, subscribed while the view is bound. */
    fun bindState(states: Observable<*>) = add(states)

    /** An intent's work or a one-off action, subscribed while the view is bound. */
    fun bind(completable: Completable) = add(completable)

    /** A stream kept subscribed while the view is bound. */
    fun bind(observable: Observable<*>) = add(observable)

    /** A stream kept subscribed while the view is bound. */
    fun bindObservable(observable: Observable<*>) = add(observable)

    operator fun plus(completable: Completable) = add(completable)

    operator fun plus(disposable: Disposable) = add(disposable)
}
