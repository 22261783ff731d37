/*
 * A UiEvent2 that wraps a single WebViewError.
 */
package com.yandex.passport.sloth.ui

import com.yandex.passport.sloth.ui.webview.WebViewError

data class OnWebViewError(val error: WebViewError) : UiEvent2
