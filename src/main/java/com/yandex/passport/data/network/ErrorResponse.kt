/*
 * Decodes an error body with several error strings and turns it into ErrorDetails.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.network.ErrorDetails
import com.yandex.passport.common.network.ResultHolder
import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponse(
    val errors: List<String>,
    val state: String? = null,
    val captchaImageUrl: String? = null,

    val requestId: String? = null
) : ResultHolder {

    override fun getResult(): ErrorDetails {
        // Joins the list via List.toString, e.g. "[a, b]"; state and captchaImageUrl are dropped.
        return ErrorDetails(errors.toString(), null, requestId)
    }

}
