package com.yandex.passport.data.network

import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestFactory
import okhttp3.Request
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Environment

/**
 * The request factory that the frame `ProfileUpdateContinuation` names (its one suspend function `execute`,
 * one argument, its builder kept across a suspension): the account's profile fields given sent to the
 * environment's backend, a form POST authorized by its master token. The path is this build's; nothing builds
 * it yet.
 */
internal class ProfileUpdateRequestFactory(
    private val requestCreator: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery
) : RequestFactory<ProfileUpdateParams> {

    override suspend fun createRequest(params: ProfileUpdateParams): Request = execute(params)

    suspend fun execute(params: ProfileUpdateParams): Request {
        val request = RequestBuilder(requestCreator.getBaseUrl(params.environment, params.locationId).second as String)
        request.setPath("/1/bundle/account/person/")
        request.addHeader("Authorization", "OAuth ${params.masterToken.value}")
        for ((name, value) in params.fields) request.addFormParam(name, value)
        commonBackendQuery.perform(request)
        return request.build()
    }
}

/** The params of [ProfileUpdateRequestFactory]: the account's environment and master token, the fields to change. */
internal data class ProfileUpdateParams(
    val environment: Environment,
    val locationId: Long,
    val masterToken: MasterToken,
    val fields: Map<String, String?>
)
