/*
 * Logout state action whose nullable web-view params LogoutReducer copies into the session.
 */
package com.yandex.passport.internal.ui.challenge.logout

import com.yandex.passport.internal.ui.challenge.webview.ChallengeWebViewParams

internal data class WebViewParams(val webViewParams: ChallengeWebViewParams?) : ChallengeLogoutState
