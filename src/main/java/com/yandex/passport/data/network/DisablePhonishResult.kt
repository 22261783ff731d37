/*
 * Holds the status string decoded from the disable-phonish response.
 */
package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

@Serializable
data class DisablePhonishResult(
    val status: String,
) {
    override fun toString(): String = "Result(status=$status)"

    companion object;
}
