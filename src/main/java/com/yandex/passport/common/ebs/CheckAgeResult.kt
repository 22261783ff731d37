package com.yandex.passport.common.ebs

import kotlinx.serialization.Serializable

/** The backend's verdict on a biometric track's age check, with its details (`CheckAgeUseCase` reads it). */
@Serializable
data class CheckAgeResult(
    val status: String,
    val details: String? = null,
)
