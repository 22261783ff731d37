package bouncer.middleware

import android.app.Activity
import com.yandex.passport.internal.ui.challenge.ChallengeEvent as B
import com.yandex.passport.internal.ui.challenge.delete.DeleteUiEvent as h0
import kotlinx.coroutines.flow.FlowCollector

// Collector whose behaviour is chosen by index: each branch maps or filters the value
// before passing it to the downstream collector.
class IndexedMiddlewareCollector(
    private val collector: FlowCollector<Any?>,
    private val index: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The index is fixed at construction, so every value passes through the same branch. Any
        // other index, including a negative one, falls to the last filter. Index 3 drops a null value (no activity); indexes 0 and 5-25,
        // which nothing makes, and 1-2 (Coil's size resolver; Coil is not served here) stand in
        // IndexedMiddlewareCollectorUncreated.kt, out of the build.
        when (index) {
            4 -> {
                // Emits true when there is no activity
                collector.emit((value as Activity?) == null)
            }
            3 -> {
                // Null values are dropped and everything else passes through unchanged.
                if (value != null) collector.emit(value)
            }
            26 -> if (value is B) collector.emit(value)
            else -> if (value is h0) collector.emit(value)
        }
    }
}
