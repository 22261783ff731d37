/*
 * Serializable holder for one status string, printed as Result(status=...).
 */
package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

@Serializable
data class StatusResult2(val status: String) {
    override fun toString(): String = "Result(status=$status)"
}
