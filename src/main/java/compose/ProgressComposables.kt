package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import com.yandex.passport.internal.ui.sloth.webauthn.WebAuthnComponent

/**
 * Written (R8's merged composables, in no file; `sloth/webauthn/WebAuthnScreenRenderer` restarts
 * [ProgressContent]): the web-authn screen's frame.
 */
object ProgressComposables {

    /**
     * Shows [content] for [component]'s screen; when the screen leaves the composition, the
     * challenge is unregistered ([unregisterWebAuthnChallenge]).
     */
    @JvmStatic
    @Composable
    fun ProgressContent(component: WebAuthnComponent, unregisterWebAuthnChallenge: () -> Unit, content: @Composable () -> Unit) {
        DisposableEffect(component) {
            onDispose { unregisterWebAuthnChallenge() }
        }
        content()
    }
}
