package app.dispatch4

import tracking.CardPositionTracker
import app.reactive.EventObserver
import app.reactive.EventSource
import app.reactive.EventStream

class LifecycleSubscription(val lifecycle: CardPositionTracker, val presenter: BasePresenter, val binding: ScreenBinding) : EventSource {
    /**
     * The observer is always subscribed to the tracker, even when there is no view yet.
     */
    override fun subscribe(onSubscribe: EventObserver) {
        lifecycle.subscribe(onSubscribe)
        val view = presenter.view
        // Intents are bound only when a view is attached. Without one, no binding subscription is
        // made.
        if (view != null) {
            // Binds the view's intents and keeps the subscription with the presenter's state disposables.
            val observable = binding.intentBinder.invoke(view) as EventStream
            val wrapper = MaybeObserverWrapper(binding)
            observable.subscribe(wrapper)
            // Adding the wrapper to stateDisposables ties the binding's lifetime to those
            // disposables.
            presenter.stateDisposables.add(wrapper)
        }
    }
}
