/*
 * Serializable device-code result in which deviceCode, userCode and interval are required. A
 * missing verificationUrl decodes as null, and a missing expiresIn decodes as Int.MAX_VALUE.
 */
package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

@Serializable
data class DeviceCodeResult(
    val deviceCode: String,
    val userCode: String,
    val verificationUrl: String? = null,
    val interval: Int,
    val expiresIn: Int = Int.MAX_VALUE,
) {
    override fun toString() =
        "Result(deviceCode=$deviceCode, userCode=$userCode, verificationUrl=$verificationUrl, interval=$interval, expiresIn=$expiresIn)"
}
