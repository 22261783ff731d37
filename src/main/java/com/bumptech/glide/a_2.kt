package com.bumptech.glide

import com.yandex.passport.common.network.ApiResult
import com.yandex.passport.data.exceptions.PassportException
import com.yandex.passport.data.network.JwtResult
import com.yandex.passport.data.network.core.AccountRequestFactory
import com.yandex.passport.data.network.core.RequestExecutor
import okhttp3.Response
import com.yandex.passport.internal.entities.JwtToken

/**
 * R8-merged class chosen by [kind] (it only sits under this library's package). Kinds 28 and 29
 * are module instances of the app component: its preference, experiment and cache providers take
 * them. Kind 5 is the sign-in jwt request's result transformer: a decoded jwt is the token (the
 * answer gives no lifetime), kinds 1, 3 and 7 the biometric track's, the device code's and the magic link track's
 * (the decoded answer), kind 4 the password sign-in's (`AuthorizationResultTransformer`), kind 6 the sms code check's (a success body means the code was
 * taken); an error body is thrown as the library's PassportException.
 */
class a_2(@JvmField val kind: Int) : AccountRequestFactory, RequestExecutor {

    /** The requests' response transformer kinds (which answer each decodes) are set by factories outside the project. */
    override fun createRequest(response: Response): ApiResult<*, *> =
        throw UnsupportedOperationException("a_2 kind $kind decodes no answer")

    override fun execute(request: Any?, result: ApiResult<*, *>): Any? = when (kind) {
        1, 3, 7 -> when (result) {
            is ApiResult.Ok<*, *> -> result.value
            is ApiResult.Error<*, *> -> throw PassportException(result.error.result.message)
            else -> throw IllegalStateException("Unknown result $result")
        }
        4 -> com.yandex.passport.data.network.AuthorizationResultTransformer().execute(request, result)
        5 -> when (result) {
            is ApiResult.Ok<*, *> -> JwtToken((result.value as JwtResult).jwt, 0)
            is ApiResult.Error<*, *> -> throw PassportException(result.error.result.message)
            else -> throw IllegalStateException("Unknown result $result")
        }
        6 -> when (result) {
            is ApiResult.Ok<*, *> -> Unit
            is ApiResult.Error<*, *> -> throw PassportException(result.error.result.message)
            else -> throw IllegalStateException("Unknown result $result")
        }
        else -> throw UnsupportedOperationException("a_2 kind $kind is no result transformer")
    }

    companion object {
        /**
         * R8's merged statics of the config locations: each location's name, as the config keeps
         * it under its analytics params (the config locations in `internal/config`; the names are this build's).
         */
        @JvmStatic
        fun m(locationId: Long): String = "backend/$locationId"

        @JvmStatic
        fun o(locationId: Long): String = "webam_id_yandex/$locationId"

        @JvmStatic
        fun p(locationId: Long): String = "webam/$locationId"

        @JvmStatic
        fun r(locationId: Long): String = "webam_yandex/$locationId"
    }
}
