package com.yandex.passport.data.network.token

import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestFactory
import okhttp3.Request

/**
 * Builds the request of [MailishSocialMasterTokenRequest] (a master token for a mail account's
 * social task): a form POST of the task and the host's client to the environment's backend. The
 * path is this build's.
 */
internal class QueryHost(
    private val requestCreator: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery
) : RequestFactory<MailishSocialMasterTokenParams> {

    override suspend fun createRequest(params: MailishSocialMasterTokenParams): Request = loadToken(params)

    /** The request built, under the name the frame `TokenLoadContinuation` re-enters. */
    suspend fun loadToken(params: MailishSocialMasterTokenParams): Request {
        val request = RequestBuilder(requestCreator.getBaseUrl(params.environment, null).second as String)
        request.setPath("/1/token/")
        request.addFormParam("grant_type", "passport_mailish_social_task_id")
        request.addFormParam("task_id", params.socialTaskId)
        request.addFormParam("client_id", params.clientId)
        request.addFormParam("client_secret", params.clientSecret)
        commonBackendQuery.perform(request)
        return request.build()
    }
}
