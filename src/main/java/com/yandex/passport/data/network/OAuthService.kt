package com.yandex.passport.data.network

/**
 * The device code service that the frame `TokenFetchContinuation` names (its one suspend function
 * `requestDeviceCode`, one argument, no local kept): [DeviceCodeRequest], whose `requestDeviceCode`
 * it is, implements it. Its value is that request's `Result`, typed `Any?` here so that the
 * function keeps its own name on the JVM (a `Result` return would mangle it) and the Java frame
 * reaches it.
 */
internal interface OAuthService {
    suspend fun requestDeviceCode(params: DeviceRegistrationParams): Any?
}
