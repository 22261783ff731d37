/*
 * Acts as a subscribable source that first hands each observer to the card position tracker, then
 * binds the view's intents only when the presenter currently holds a view.
 */
package app.dispatch4

import tracking.CardPositionTracker
import io.reactivex.Observer as EventObserver
import io.reactivex.ObservableSource as EventSource
import io.reactivex.Observable as EventStream

class LifecycleSubscription(val lifecycle: CardPositionTracker, val presenter: BasePresenter<*>, val binding: ScreenBinding) : EventSource<Any> {
    override fun subscribe(onSubscribe: EventObserver<in Any>) {
        lifecycle.subscribe(onSubscribe)
        val view = presenter.view
        // With no view attached, only the tracker subscription happens and no intents are bound.
        if (view != null) {
            // Binds the view's intents and keeps the subscription with the presenter's state disposables.
            val observable = binding.intentBinder.invoke(view) as EventStream<Any>
            val wrapper = MaybeObserverWrapper(binding)
            observable.subscribe(wrapper)
            presenter.stateDisposables.add(wrapper)
        }
    }
}
