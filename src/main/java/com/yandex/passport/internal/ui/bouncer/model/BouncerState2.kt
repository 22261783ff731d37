/*
 * Holds one bouncer snapshot: the screen shown, the result so far, optional login properties and
 * parameters, the challenge state and an optional phone number.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.properties.LoginProperties

internal data class BouncerState2(
    val uiState: BouncerViewState,
    val result: BouncerResult,
    @JvmField val loginProperties: LoginProperties?,
    @JvmField val bouncerParameters: BouncerParameters?,
    @JvmField val challengeState: ChallengeState,
    val phoneNumber: String?
) {
    /**
     * Printed under the name BouncerState.
     */
    override fun toString(): String =
        "BouncerState(uiState=$uiState, result=$result, loginProperties=$loginProperties, " +
            "bouncerParameters=$bouncerParameters, challengeState=$challengeState, phoneNumber=$phoneNumber)"
}
