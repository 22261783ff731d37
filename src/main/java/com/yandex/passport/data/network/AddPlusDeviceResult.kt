package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

/** The backend's answer to [AddPlusDeviceRequest]: whether the device was added, and its word on it. */
@Serializable
data class AddPlusDeviceResult(
    val added: Boolean,
    val message: String? = null,
)
