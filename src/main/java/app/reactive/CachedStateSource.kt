package app.reactive

import app.routing.overlay.CallbackAdapter
import io.reactivex.Maybe
import io.reactivex.MaybeObserver
import io.reactivex.Observable
import io.reactivex.internal.functions.Functions
import tracking.CardPositionTracker

/**
 * A Maybe that serves the most recent snapshot of source (its first value, cached). Each tracker
 * event replaces that snapshot through MultiCaseFunction kind 0.
 */
class CachedStateSource<T : Any>(
    tracker: CardPositionTracker,
    val source: Observable<T>,
): Maybe<T>() {

    /**
     * The tracker callback writes this field and subscribe reads it, possibly on different
     * threads. Volatile makes the replacement visible to readers.
     */
    @Volatile
    var cachedState: Maybe<T> = source.firstElement().cache()

    /**
     * The property initializer runs before this block, so an event delivered during subscribe
     * already finds cachedState set.
     */
    init {
        val refresh = MultiCaseFunction(0, this)
        val onNext = CallbackAdapter(23, refresh)
        tracker.subscribe(onNext, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
    }

    override fun subscribeActual(obverser: MaybeObserver<in T>) {
        cachedState.subscribe(obverser)
    }
}
