package com.yandex.passport.data.network

import okhttp3.Request

/**
 * The request factory that the frame `DeviceRegisterContinuation` names (its one suspend function `execute`,
 * one argument, its builder kept across a suspension): the device registered for a device code, over
 * `DeviceRegistrationParams`. It is joined with [DeviceCodeRequestFactory], the request of that shape, which
 * implements it (the join is a guess by name).
 */
internal interface DeviceRegisterRequestFactory {
    suspend fun execute(params: DeviceRegistrationParams): Request
}
