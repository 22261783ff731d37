@file:JvmName("ProgressComposables")

package screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.yandex.passport.internal.ui.bouncer.BouncerComponent
import com.yandex.passport.internal.ui.bouncer.model.FallbackState
import progress.ProgressIndicator

/**
 * The bouncer's screen while it falls back to the native sign-in: its progress (its restart lambda
 * `ComposableDispatch` kind 7 names it). The native sign-in's activity contract is not in the project, so
 * nothing is launched from here.
 */
@Composable
internal fun FallbackScreen(component: BouncerComponent, state: FallbackState) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        ProgressIndicator(component.progressProperties)
    }
}
