/*
 * Formatted phone number with flags for whether it is valid for a call and for a flash call.
 */
package com.yandex.passport.data.models

data class PhoneNumberValidationResult(
    val formattedPhoneNumber: String,
    val validForCall: Boolean,
    val validForFlashCall: Boolean,
) {
}
