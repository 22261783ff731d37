/*
 * Models a push 2FA code response decoded with kotlinx.serialization, with equality defined by
 * status and otp.
 */
package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

/**
 * status must be present in the payload, while otp falls back to null when its key is missing, and
 * a null otp adds 0 to hashCode.
 */
@Serializable
internal class Push2faCodeResult(
    val status: String,
    val otp: String? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Push2faCodeResult) return false

        if (status != other.status) return false
        if (otp != other.otp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (otp?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Result(status=$status, otp=$otp)"
    }
}
