package com.bumptech.glide

import com.yandex.passport.common.network.ApiResult
import com.yandex.passport.data.exceptions.PassportException
import com.yandex.passport.data.network.core.AccountRequestFactory
import com.yandex.passport.data.network.core.RequestExecutor
import com.yandex.passport.data.network.ErrorResponse
import com.yandex.passport.data.network.StatusResult
import com.yandex.passport.internal.entities.TrackPayload
import okhttp3.Response
import response.RemoteCommandService

/**
 * R8-merged class chosen by [kind] (it only sits under this library's package). Kinds 28 and 29
 * are module instances of the app component: the map kit and directions providers take them.
 * Kind 7 (and 1, 6, as the merged `SwitchingProvider` gives them) is the sign-in data layer's result transformer: a decoded success body is the request's
 * value, an error body is thrown as the library's PassportException with the body's message.
 * Kind 8 is the master token revocation's response transformer (`RevokeMasterTokenRequest`): it
 * decodes the backend's status answer. Kind 9 is the track payload's (`GetTrackPayloadRequest`): it
 * decodes the payload that the backend keeps on a track.
 */
class c_2(@JvmField val kind: Int) : AccountRequestFactory, RequestExecutor {

    /** The requests' response transformer kinds (which answer each decodes) are set by factories outside the project. */
    override fun createRequest(response: Response): ApiResult<*, *> = when (kind) {
        8 -> RemoteCommandService(StatusResult.serializer(), ErrorResponse.serializer()).createRequest(response)
        9 -> RemoteCommandService(TrackPayload.serializer(), ErrorResponse.serializer()).createRequest(response)
        else -> throw UnsupportedOperationException("c_2 kind $kind decodes no answer")
    }

    override fun execute(request: Any?, result: ApiResult<*, *>): Any? = when (kind) {
        1, 6, 7 -> when (result) {
            is ApiResult.Ok<*, *> -> result.value
            is ApiResult.Error<*, *> -> throw PassportException(result.error.result.message)
            else -> throw IllegalStateException("Unknown result $result")
        }
        else -> throw UnsupportedOperationException("c_2 kind $kind is no result transformer")
    }
}
