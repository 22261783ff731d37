/*
 * Carries the account uid, biometric session id, optional track id and install id for a JWT fetch.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.core.Uid

internal data class BiometricSessionParams(
    val uid: Uid,
    val biometricSessionId: String,
    val trackId: String?,
    val installId: String
)
