package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

/**
 * The answer of the device authorization's submit (its serializer names it
 * `DeviceAuthorizationSubmitRequest.Result`): the backend's status alone.
 */
@Serializable(with = DeviceAuthorizationSubmitResultSerializer::class)
data class DeviceAuthorizationResult(val status: String) {
    override fun toString(): String = "Result(status=$status)"
}
