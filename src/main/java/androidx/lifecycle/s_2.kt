package androidx.lifecycle

import android.os.Bundle
import android.webkit.WebView

/**
 * [kind] picks what the host's events do (R8's lifecycle observer under this package, which
 * app.lambdas.SwitchLambda 9 adds to a composed web view's host). Kind 2 mirrors the host's resume
 * and pause on the web view [target], keeping its page state in [state] on pause so that a
 * recreated view restores it. Kind 1 is the biometric screen's (app.lambdas.SwitchLambda 7).
 */
class s_2(val target: Any?, val kind: Int, val state: Any?) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            2 -> {
                val webView = target as WebView
                when (event) {
                    Lifecycle.Event.ON_RESUME -> webView.onResume()
                    Lifecycle.Event.ON_PAUSE -> {
                        webView.onPause()
                        webView.saveState(state as Bundle)
                    }
                    else -> Unit
                }
            }
            // A guess (SwitchLambda 7 gives it the ebs view model and a Compose
            // state): on the host's resume, the screen's event held in the state while the host was away
            // (an outside screen's answer) goes to the view model, and the state is cleared.
            1 -> if (event == Lifecycle.Event.ON_RESUME) {
                val pending = state as androidx.compose.runtime.MutableState<Any?>
                val wish = pending.value as com.yandex.passport.internal.ui.sloth.ebs.EbsEvent?
                if (wish != null) {
                    pending.value = null
                    (target as com.yandex.passport.internal.ui.sloth.ebs.EbsViewModel).dispatch(wish)
                }
            }
            else -> throw IllegalArgumentException("No lifecycle observer of kind $kind")
        }
    }
}
