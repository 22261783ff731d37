/*
 * Action carrying challenge web view configuration; WebCaseActor sends null just before starting a
 * request.
 */
package com.yandex.passport.internal.ui.bouncer.challenge

import com.yandex.passport.internal.ui.challenge.webview.ChallengeWebViewParams

internal data class WebViewParams(
    val webViewParams: ChallengeWebViewParams?,
) : ChallengeAction
