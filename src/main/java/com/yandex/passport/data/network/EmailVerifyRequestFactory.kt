package com.yandex.passport.data.network

import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestFactory
import okhttp3.Request
import com.yandex.passport.common.core.Environment

/**
 * The request factory that the frame `EmailVerifyContinuation` names (its one suspend function `execute`, one
 * argument, its builder kept across a suspension): the code sent to an email address checked on the sign-in
 * track, a form POST of the track and the code. The path is this build's; nothing builds it yet.
 */
internal class EmailVerifyRequestFactory(
    private val requestCreator: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery
) : RequestFactory<EmailVerifyParams> {

    override suspend fun createRequest(params: EmailVerifyParams): Request = execute(params)

    suspend fun execute(params: EmailVerifyParams): Request {
        val request = RequestBuilder(requestCreator.getBaseUrl(params.environment, null).second as String)
        request.setPath("/1/bundle/email/confirm/commit/")
        request.addFormParam("track_id", params.trackId)
        request.addFormParam("code", params.code)
        commonBackendQuery.perform(request)
        return request.build()
    }
}

/** The params of [EmailVerifyRequestFactory]: the environment, the track and the code typed. */
internal data class EmailVerifyParams(
    val environment: Environment,
    val trackId: String,
    val code: String
)
