/*
 * Decodes one backend error plus an optional request id into ErrorDetails.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.network.BackendError
import com.yandex.passport.common.network.ErrorDetails
import com.yandex.passport.common.network.ResultHolder
import kotlinx.serialization.Serializable

@Serializable
data class ErrorResult(

    val error: BackendError,

    val requestId: String? = null
) : ResultHolder {

    override fun getResult(): ErrorDetails {
        // The error's toString becomes the message, with null as the middle argument.
        return ErrorDetails(error.toString(), null, requestId)
    }

}
