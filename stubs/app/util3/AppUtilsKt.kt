// Stand-in for the Facebook SDK's exception analyzer that its crash handler calls (R8 put it under
// this name; the SDK and its upload service are not here): the crash's feature use goes to the log.
package app.util3

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.Flow

object AppUtilsKt {
    @JvmStatic
    fun logFeatureUsage(error: Throwable) {
        Log.w("ExceptionAnalyzer", "crash in the SDK's code", error)
    }

    /**
     * Hands each of [effects] to [handler] while the caller is in the composition (its restart lambda
     * `common/ui/compose/ComposableDispatch` kind 0 names it, R8 merged it here).
     */
    @JvmStatic
    @Composable
    fun <T> EffectsHandler(effects: Flow<T>, handler: suspend (T) -> Unit) {
        LaunchedEffect(effects) {
            effects.collect { handler(it) }
        }
    }
}
