/*
 * Store message whose web view parameters, possibly null, replace the state's webViewParams when
 * reduced.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent

import com.yandex.passport.internal.ui.challenge.webview.ChallengeWebViewParams

internal data class WebViewParamsEvent(
    val webViewParams: ChallengeWebViewParams?
) : ChangeCurrentState {
    override fun toString() = "WebViewParams(webViewParams=$webViewParams)"
}
