package progressui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.yandex.passport.common.ui.progress.DefaultProgressConfig
import com.yandex.passport.common.ui.progress.ProgressConfig
import com.yandex.passport.common.ui.progress.ShowProgressCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The sign-in screens' progress in Compose (R8's merged composables; `ProgressConfigLambda`
 * restarts [Progress]).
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

    /*
     * The progress in [style] at full strength, in its plainest forms (only their restart lambdas
     * in common/ui/progress name them, so what each draws is a guess).
     */

    /** The progress in [style], shown at once. */
    @JvmStatic
    @Composable
    fun ProgressContent(style: ProgressConfig, modifier: Modifier = Modifier) {
        Progress(style, true, true, modifier)
    }

    /** The progress in [style], shown at once; [isAggressive] is passed on as its `enabled`. */
    @JvmStatic
    @Composable
    fun ProgressStyle(modifier: Modifier = Modifier, style: ProgressConfig, isAggressive: Boolean = false) {
        Progress(style, true, isAggressive, modifier)
    }

    /** The default progress while [visible]. */
    @JvmStatic
    @Composable
    fun ProgressToggle(visible: Boolean, modifier: Modifier) {
        Progress(DefaultProgressConfig(), visible, true, modifier)
    }

    /** A button of the drawable [resId], [padding] dp inside, that runs [action]. */
    @JvmStatic
    @Composable
    fun ProgressAction(resId: Int, modifier: Modifier = Modifier, action: () -> Unit, padding: Int = 0) {
        IconButton(onClick = action, modifier = modifier) {
            Icon(painterResource(resId), contentDescription = null, modifier = Modifier.padding(padding.dp))
        }
    }
}
