package progressui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.yandex.passport.common.ui.progress.DefaultProgressConfig
import com.yandex.passport.common.ui.progress.ProgressConfig
import com.yandex.passport.common.ui.progress.ShowProgressCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Written (R8's merged composables, in no file; `ProgressConfigLambda` restarts [Progress]): the
 * sign-in screens' progress in Compose.
 */
object ProgressComposables {

    /**
     * While [visible], a spinner that fades in once the [style]'s delay (a [DefaultProgressConfig]'s
     * visibility delay; none for the others) has passed ([ShowProgressCoroutine] shows it).
     * [enabled] names no other look here.
     */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    @JvmStatic
    @Composable
    fun Progress(style: ProgressConfig, visible: Boolean, enabled: Boolean, modifier: Modifier) {
        if (!visible) return
        val shown = remember(style) { MutableTransitionState(false) }
        LaunchedEffect(style) {
            (style as? DefaultProgressConfig)?.let { delay(it.visibilityDelay) }
            (ShowProgressCoroutine(shown, null) as suspend CoroutineScope.() -> Unit)(this)
        }
        AnimatedVisibility(shown, modifier) {
            CircularProgressIndicator()
        }
    }
}
