/*
 * Holds the inputs for sending a phone confirmation code. The method defaults to BY_SMS, and the
 * phone number and country may be null.
 */
package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.common.core.Environment
import com.yandex.passport.internal.entities.ConfirmMethod

internal data class SmsCodeParams(
    val environment: Environment,
    val trackId: String,
    val phoneNumber: String?,
    val language: String,
    val country: String?,
    val confirmMethod: ConfirmMethod = ConfirmMethod.BY_SMS,
    val authBySms: Boolean
) {
    /**
     * Prints every field under the name Params.
     */
    override fun toString(): String =
        "Params(environment=$environment, trackId=$trackId, phoneNumber=$phoneNumber, language=$language, " +
            "country=$country, confirmMethod=$confirmMethod, authBySms=$authBySms)"
}
