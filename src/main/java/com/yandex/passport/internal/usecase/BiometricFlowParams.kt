/*
 * Carries a uid, a biometric session id and optional track and flow ids as one value.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.core.Uid

data class BiometricFlowParams(
    val uid: Uid,
    val biometricSessionId: String,
    val trackId: String?,
    val flowId: String?
) {
    override fun toString(): String =
        "Params(uid=$uid, biometricSessionId=$biometricSessionId, trackId=$trackId, flowId=$flowId)"
}
