package com.yandex.passport.data.network.core

import app.http.RequestFlow
import app.rx.FlowSource
import com.bumptech.glide.c_2
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.network.AccountInfoRequestFactory
import com.yandex.passport.data.network.EnvironmentParams
import com.yandex.passport.data.network.ErrorResponse
import com.yandex.passport.data.network.MasterTokenParams
import com.yandex.passport.data.network.ProfileUpdateParams
import com.yandex.passport.data.network.ProfileUpdateRequestFactory
import kotlinx.serialization.json.JsonObject
import okhttp3.Request
import response.RemoteCommandService

/**
 * The client that the frames `Account{Fetch,Update,Delete}Continuation` re-enter (one param each; fetch and
 * update keep a [FlowSource], delete a [RequestFlow]). Each call goes over the data layer's transport
 * ([OkHttpRequestUseCase], the backend's answer decoded, a refusal the library's error): fetch asks for the
 * account's info and update sends its changed profile fields, their answer published to [account]; delete
 * asks the backend to delete the account, [deletion] running meanwhile. The delete path is this build's.
 * Nothing makes one.
 */
internal class AccountRequestClient(
    private val okHttpRequestUseCase: OkHttpRequestUseCase,
    private val baseUrlProvider: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery,
) {
    val account = FlowSource<JsonObject>()
    val deletion = RequestFlow()

    private val decoder = RemoteCommandService(JsonObject.serializer(), ErrorResponse.serializer())

    @JvmName("fetchAccount")
    suspend fun fetchAccount(params: EnvironmentParams): Result<JsonObject> {
        val source = account
        val request = AccountInfoRequestFactory(baseUrlProvider, commonBackendQuery).createRequest(params)
        return send(request).onSuccess { source.publish(it) }
    }

    @JvmName("updateAccount")
    suspend fun updateAccount(params: ProfileUpdateParams): Result<JsonObject> {
        val source = account
        val request = ProfileUpdateRequestFactory(baseUrlProvider, commonBackendQuery).execute(params)
        return send(request).onSuccess { source.publish(it) }
    }

    @JvmName("deleteAccount")
    suspend fun deleteAccount(params: MasterTokenParams): Result<JsonObject> {
        val flow = deletion
        return flow.track {
            val request = RequestBuilder(baseUrlProvider.getBaseUrl(params.environment, params.locationId).second as String)
            request.setPath("/1/bundle/account/delete/")
            request.addHeader("Authorization", "OAuth ${params.getToken()}")
            commonBackendQuery.perform(request)
            send(request.build())
        }
    }

    private suspend fun send(request: Request): Result<JsonObject> =
        okHttpRequestUseCase.runOnDispatcher(request).mapCatching { response ->
            response.use { c_2(7).execute(request, decoder.createRequest(it)) as JsonObject }
        }
}
