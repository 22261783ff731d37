/*
 * Builds the HTTP request that asks the backend whether a profile exists for a token. It gets the
 * base URL for the params' environment and uid, sets a fixed path, authorizes with a bearer
 * header, adds the token, client id and provider, and then hands the builder to CommonBackendQuery
 * before building.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestFactory
import okhttp3.Request

internal class ProfileExistsByTokenExecutor(
    private val requestCreator: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery
) : RequestFactory<ProfileExistsParams> {

    override suspend fun createRequest(params: ProfileExistsParams): Request {
        val environment = params.environment
        val uid = params.uid
        val urlResult = requestCreator.getBaseUrl(environment, uid)
        // The cast throws ClassCastException if the second value is not a String.
        val apiUrl = urlResult.second as String

        val request = RequestBuilder(apiUrl)
        request.setPath("/1/does_profile_exist_by_token")

        request.addHeader("Authorization", "Bearer ${params.bearerToken}")
        request.addParameter("token", params.token)
        request.addParameter("client_id", params.clientId)
        request.addParameter("provider", "ya")
        // This runs after the request's own parameters are set and before build, so whatever it
        // adds goes into the built request.
        commonBackendQuery.perform(request)

        return request.build()
    }
}
