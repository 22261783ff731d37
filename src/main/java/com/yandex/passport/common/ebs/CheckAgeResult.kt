package com.yandex.passport.common.ebs

import kotlinx.serialization.Serializable

/** Written (no file holds it; `CheckAgeUseCase` reads it): the backend's verdict on a biometric track's age check, with its details. */
@Serializable
data class CheckAgeResult(
    val status: String,
    val details: String? = null,
)
