/*
 * Holds the challenge screen's state: the challenge result and the web view parameters, both null
 * until the action that sets them arrives.
 */
package com.yandex.passport.internal.ui.bouncer.challenge

import com.yandex.passport.internal.ui.challenge.webview.ChallengeWebViewParams

internal data class ChallengeState(
    val challengeResult: ChallengeResult?,
    val webViewParams: ChallengeWebViewParams?,
) {
    override fun toString(): String =
        "State(challengeResult=$challengeResult, webViewParams=$webViewParams)"
}
