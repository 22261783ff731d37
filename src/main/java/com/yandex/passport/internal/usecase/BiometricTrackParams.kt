/*
 * Carries the uid, optional flow id, biometric session id and attempt number into initTrack;
 * toString labels it Params.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.core.Uid

data class BiometricTrackParams(
    val uid: Uid,
    val flowId: String?,
    val biometricSessionId: String,
    val attemptNumber: Int
) {
    override fun toString(): String =
        "Params(uid=$uid, flowId=$flowId, biometricSessionId=$biometricSessionId, attemptNumber=$attemptNumber)"
}
