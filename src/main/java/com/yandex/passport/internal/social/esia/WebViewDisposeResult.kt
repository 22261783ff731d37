package com.yandex.passport.internal.social.esia

import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult

/**
 * What a screen's web view does when its composition leaves: the view is taken out of its
 * container, so that the next container (WebViewContainerFactory) can hold it. code tells the
 * screens apart (0-3).
 */
class WebViewDisposeResult(private val view: WebView, val code: Int) : DisposableEffectResult {
    override fun dispose() {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
