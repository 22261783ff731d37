package com.yandex.passport.internal.ui.authsdk

import com.yandex.passport.internal.network.response.ChallengeResponse

/**
 * What the auth SDK screen shows: progress ([STEP_PROGRESS]), the permissions page of [challenge]
 * ([STEP_PERMISSIONS]), or that the account asked for is not stored ([STEP_NO_ACCOUNT]). The route
 * steps set it.
 */
internal data class AuthSdkUiState(val challenge: ChallengeResponse?, val step: Int) {
    companion object {
        const val STEP_PROGRESS = 0
        const val STEP_PERMISSIONS = 1
        const val STEP_NO_ACCOUNT = 2
    }
}
