package com.yandex.passport.internal.usecase

import com.yandex.passport.common.core.Uid

/**
 * Groups the identifiers for one biometric auth attempt; flowId is optional.
 */
internal data class BiometricAuthParams(
    val uid: Uid,
    val biometricSessionId: String,
    val trackId: String,
    val flowId: String?
) {
    // Keeps the short "Params" label in the text form
    override fun toString(): String =
        "Params(uid=$uid, biometricSessionId=$biometricSessionId, trackId=$trackId, flowId=$flowId)"
}
