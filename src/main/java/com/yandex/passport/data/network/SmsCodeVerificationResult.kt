/*
 * Models an SMS code verification response that holds only a status, and compares and hashes it by
 * that string.
 */
package com.yandex.passport.data.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName replaces the class name in the serial descriptor, and that name is also the type
 * discriminator if the class is serialized polymorphically.
 */
@Serializable
@SerialName("com.yandex.passport.data.network.SmsCodeVerificationRequest.Result")
internal class SmsCodeVerificationResult(
    val status: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmsCodeVerificationResult) return false

        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        return status.hashCode()
    }

    override fun toString(): String {
        return "Result(status=$status)"
    }
}
