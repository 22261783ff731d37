package com.yandex.passport.internal.ui.challenge.logout

import com.yandex.passport.internal.ui.challenge.webview.ChallengeWebViewParams
import com.yandex.passport.sloth.data.SlothParams

/**
 * The logout challenge screen's state: whether the challenge was passed, the web session's
 * parameters, the challenge page's parameters and the error it ended with (each null until set).
 */
internal data class ServiceSession(
    val isChallengePassed: Boolean? = null,
    val slothParams: SlothParams? = null,
    val webViewParams: ChallengeWebViewParams? = null,
    val throwable: Throwable? = null,
)
