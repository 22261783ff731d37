package androidx.lifecycle

import android.os.Bundle
import android.webkit.WebView

/**
 * Written (in no file; R8's lifecycle observer under this package, which app.lambdas.SwitchLambda
 * 9 adds to a composed web view's host): [kind] picks what the host's events do. Kind 2 mirrors the
 * host's resume and pause on the web view [target], keeping its page state in [state] on pause so
 * that a recreated view restores it.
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
            else -> throw IllegalArgumentException("No lifecycle observer of kind $kind")
        }
    }
}
