package com.yandex.passport.data.network

import com.bumptech.glide.c_2
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.models.UserInfo
import com.yandex.passport.data.network.core.ApiRequestUseCase
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestFactory
import com.yandex.passport.internal.network.BackendReporter
import com.yandex.passport.internal.usecase.MegaUserInfoParams
import okhttp3.Request
import response.RemoteCommandService

/**
 * The account's user info by its master token (`internal.usecase.GetAllUserInfoUseCase`): a GET
 * authorized by the token, in the ui language, with the last answer's ETag. The path is this build's.
 */
internal class GetAllUserInfoRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    override val requestFactory: Factory,
) : ApiRequestUseCase<MegaUserInfoParams, UserInfo>(
    coroutineDispatchers, backendReporter, okHttpRequestUseCase,
    RemoteCommandService(UserInfo.serializer(), ErrorResponse.serializer()),
    c_2(7)
) {
    class Factory(
        private val requestCreator: BaseUrlProvider,
        private val commonBackendQuery: CommonBackendQuery,
    ) : RequestFactory<MegaUserInfoParams> {

        override suspend fun createRequest(params: MegaUserInfoParams): Request {
            val request = RequestBuilder(requestCreator.getBaseUrl(params.environment, null).second as String)
            request.setPath("/1/bundle/account/info/")
            request.addHeader("Authorization", "OAuth ${params.masterToken.value}")
            request.addHeader("If-None-Match", params.eTag)
            request.addParameter("language", params.language)
            commonBackendQuery.perform(request)
            return request.build()
        }
    }
}
