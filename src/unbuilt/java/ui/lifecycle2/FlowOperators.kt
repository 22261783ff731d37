package ui.lifecycle2

import app.routing.overlay.CallbackAdapter
import com.yandex.passport.internal.ui.bouncer.roundabout.SwitchLambda as v_2
import kotlin.Pair
import defaults.LruCache
import matchers.ValuePredicate
import metro.surface.QueryHost
import io.reactivex.Observable
import streams.FilteredSource
import streams.MappedFlow
import tracking.StateTracker
import wrappers.ChooserWrapperLambda

private val defaultSpec = LruCache(28)

/**
 * Строит [MappedFlow] из сигнала, общего
 * для фильтра и трекера состояния.
 */
private fun createStateFlow(
        signal: Observable<Any?>,
        pair: Pair<*, *>,
): MappedFlow {
    // The filter, the tracker and the final mapping all read this one published source, not signal
    // separately.
    val shared = signal.publish()
    // pair.first drives the filter and pair.second drives the tracker.
    val filtered = FilteredSource(shared, CallbackAdapter(15, ValuePredicate(1, pair.first)), 0)
    val tracker = StateTracker(shared, pair.second)
    return MappedFlow(filtered, CallbackAdapter(16, v_2(shared, 29, tracker)), 4)
}

/**
 * This and createFilteredFlow share the same state flow and differ only in how block is applied.
 */
internal fun Observable<Any?>.createTransformedFlow(
        pair: Pair<*, *>,
        block: () -> Any?,
): ChooserWrapperLambda = ChooserWrapperLambda(
        createStateFlow(this, pair),
        CallbackAdapter(13, QueryHost(1, block)),
        1,
)

internal fun Observable<Any?>.createFilteredFlow(
        pair: Pair<*, *>,
        block: () -> Any?,
): Observable<Any?> = createStateFlow(this, pair)
        .mapStateValue(CallbackAdapter(14, QueryHost(2, block)))
