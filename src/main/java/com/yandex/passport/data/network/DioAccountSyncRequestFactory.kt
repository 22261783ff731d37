package com.yandex.passport.data.network

import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestFactory
import okhttp3.Request

/**
 * The request factory that the frame `MailboxSyncContinuation` names (its one suspend function `execute`, one
 * argument, its builder kept across a suspension): a mail account's mailbox synced (the frame's name), a form
 * POST authorized by the account's master token. The path is this build's; nothing builds it yet.
 */
internal class DioAccountSyncRequestFactory(
    private val requestCreator: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery
) : RequestFactory<MasterTokenParams> {

    override suspend fun createRequest(params: MasterTokenParams): Request = execute(params)

    suspend fun execute(params: MasterTokenParams): Request {
        val request = RequestBuilder(requestCreator.getBaseUrl(params.environment, params.locationId).second as String)
        request.setPath("/1/bundle/mailbox/sync/")
        request.addHeader("Authorization", "OAuth ${params.getToken()}")
        commonBackendQuery.perform(request)
        return request.build()
    }
}
