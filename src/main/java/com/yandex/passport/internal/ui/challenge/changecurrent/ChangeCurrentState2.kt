/*
 * Immutable snapshot of the change-current challenge screen. Every field is nullable, and the view
 * model starts with all five set to null. toString labels it State(...) rather than using the
 * class name, and lists the fields in declaration order.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent

import com.yandex.passport.internal.ui.challenge.webview.ChallengeWebViewParams
import com.yandex.passport.internal.ui.challenge.changecurrent.ChallengeData as ChangeCurrentChallengeData

internal data class ChangeCurrentState2(
    val challengeData: ChangeCurrentChallengeData?,
    val error: Throwable?,
    val webError: String?,
    val isChallengePassed: Boolean?,
    val webViewParams: ChallengeWebViewParams?,
) {
    override fun toString(): String =
        "State(challengeData=" + challengeData + ", error=" + error + ", webError=" + webError +
            ", isChallengePassed=" + isChallengePassed + ", webViewParams=" + webViewParams + ")"
}
