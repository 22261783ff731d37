/*
 * Serializable result holding one required status string; toString prints it under Result.
 */
package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

@Serializable
data class StatusResult(val status: String) {
    override fun toString() = "Result(status=$status)"
}
