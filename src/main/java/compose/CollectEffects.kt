package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.flow.Flow

/**
 * Written (in no file; the delete screen names it, `DeleteScreen`): hands each of a screen's
 * one-off [effects] to [onEffect] while the screen is shown (the latest [onEffect]).
 */
@Composable
fun <T> CollectEffects(effects: Flow<T>, onEffect: (T) -> Unit) {
    val current = rememberUpdatedState(onEffect)
    LaunchedEffect(effects) {
        effects.collect { current.value(it) }
    }
}
