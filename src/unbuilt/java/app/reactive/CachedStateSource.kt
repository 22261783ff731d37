package app.reactive

import app.special.search.CallbackAdapter
import tracking.CardPositionTracker
import rx.Maybe
import rx.MaybeObserver
import rx.flows.MappedFlow
import rx.internal.Functions
import rx.observers.CallbackObserver
import state.ValueSource

/**
 * A Maybe that serves the most recent snapshot of source. Each tracker event replaces that
 * snapshot through MultiCaseFunction kind 0.
 */
class CachedStateSource(
    tracker: CardPositionTracker,
    val source: MappedFlow,
): Maybe {

    /**
     * The tracker callback writes this field and subscribe reads it, possibly on different
     * threads. Volatile makes the replacement visible to readers.
     */
    @Volatile
    var cachedState: ValueSource = ValueSource(source.snapshot())

    /**
     * The property initializer runs before this block, so an event delivered during subscribe
     * already finds cachedState set.
     */
    init {
        val refresh = MultiCaseFunction(0, this)
        val onNext = CallbackAdapter(23, refresh)
        tracker.subscribe(CallbackObserver(onNext, Functions.defaultErrorConsumer, Functions.emptyAction))
    }

    override fun subscribe(obverser: MaybeObserver) {
        cachedState.subscribe(obverser)
    }
}
