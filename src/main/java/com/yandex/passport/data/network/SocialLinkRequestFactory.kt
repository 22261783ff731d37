package com.yandex.passport.data.network

import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestFactory
import okhttp3.Request
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Environment

/**
 * The request factory that the frame `SocialLinkContinuation` names (its one suspend function `execute`, one
 * argument, its builder kept across a suspension): a social network's account (its finished social task)
 * linked to the account, a form POST authorized by the account's master token. The path is this build's;
 * nothing builds it yet.
 */
internal class SocialLinkRequestFactory(
    private val requestCreator: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery
) : RequestFactory<SocialLinkParams> {

    override suspend fun createRequest(params: SocialLinkParams): Request = execute(params)

    suspend fun execute(params: SocialLinkParams): Request {
        val request = RequestBuilder(requestCreator.getBaseUrl(params.environment, params.locationId).second as String)
        request.setPath("/1/bundle/account/social/link/")
        request.addHeader("Authorization", "OAuth ${params.masterToken.value}")
        request.addFormParam("task_id", params.socialTaskId)
        commonBackendQuery.perform(request)
        return request.build()
    }
}

/** The params of [SocialLinkRequestFactory]: the account's environment and master token, the social task. */
internal data class SocialLinkParams(
    val environment: Environment,
    val locationId: Long,
    val masterToken: MasterToken,
    val socialTaskId: String
)
