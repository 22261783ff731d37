/*
 * Serializable phone validation result: a status, the international number, and flags for whether
 * calls and flash calls can use it.
 */
package com.yandex.passport.data.network

import kotlinx.serialization.Serializable

@Serializable
data class PhoneValidationResult(
    val status: String,
    val phoneNumber: InternationalPhoneNumber,
    val validForCall: Boolean,
    val validForFlashCall: Boolean,
) {
    internal companion object
}
