package ui.lifecycle2

import app.routing.overlay.CallbackAdapter
import com.yandex.passport.internal.ui.bouncer.roundabout.SwitchLambda as v_2
import kotlin.Pair
import android.util.LruCache
import matchers.ValuePredicate
import metro.surface.QueryHost
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import tracking.StateTracker

private val defaultSpec = LruCache<Any, Any>(28)

/**
 * Строит поток состояний из сигнала, общего
 * для фильтра и трекера состояния.
 */
private fun createStateFlow(
        signal: Observable<Any?>,
        pair: Pair<*, *>,
): Observable<Any> {
    // The filter, the tracker and the final mapping all read this one published source, not signal
    // separately.
    // Published and counted by reference: the first subscriber connects it, so all three share one.
    @Suppress("UNCHECKED_CAST")
    val shared = (signal as Observable<Any>).publish().refCount()
    // pair.first drives the filter and pair.second drives the tracker.
    val filtered = shared.filter(CallbackAdapter(15, ValuePredicate(1, pair.first)))
    val tracker = StateTracker(shared, pair.second)
    @Suppress("UNCHECKED_CAST")
    return filtered.switchMap(CallbackAdapter(16, v_2(shared, 29, tracker)) as Function<Any, ObservableSource<Any>>)
}

/**
 * This and createFilteredFlow share the same state flow and differ only in how block is applied.
 */
internal fun Observable<Any?>.createTransformedFlow(
        pair: Pair<*, *>,
        block: () -> Any?,
): Completable = createStateFlow(this, pair).switchMapCompletable(
        @Suppress("UNCHECKED_CAST")
        (CallbackAdapter(13, QueryHost(1, block)) as Function<Any, CompletableSource>),
)

internal fun Observable<Any?>.createFilteredFlow(
        pair: Pair<*, *>,
        block: () -> Any?,
): Observable<Any?> = createStateFlow(this, pair)
        .switchMap(@Suppress("UNCHECKED_CAST") (CallbackAdapter(14, QueryHost(2, block)) as Function<Any, ObservableSource<Any?>>))
