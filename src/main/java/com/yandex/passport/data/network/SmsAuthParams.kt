/*
 * Holds the environment, track id, code and authBySms flag as one value; toString prints all four
 * fields, code included.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.core.Environment

internal data class SmsAuthParams(
    val environment: Environment,
    val trackId: String,
    val code: String,
    val authBySms: Boolean
) {
    override fun toString(): String {
        return "Params(environment=$environment, trackId=$trackId, code=$code, authBySms=$authBySms)"
    }
}
