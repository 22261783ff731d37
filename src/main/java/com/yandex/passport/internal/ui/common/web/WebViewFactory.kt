package com.yandex.passport.internal.ui.common.web

import android.content.Context
import android.view.View
import android.webkit.WebView

/**
 * A web view in the context, with the style attribute and resource given (0 for none; the web
 * layout makes its page's view with [instance]).
 */
class WebViewFactory : (Context, Int, Int) -> View {
    override fun invoke(context: Context, defStyleAttr: Int, defStyleRes: Int): View =
        WebView(context, null, defStyleAttr, defStyleRes)

    companion object {
        @JvmField
        val instance = WebViewFactory()
    }
}
