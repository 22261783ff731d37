package com.yandex.passport.data.network

import com.bumptech.glide.c_2
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.ApiResult
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.network.core.AccountRequestFactory
import com.yandex.passport.data.network.core.ApiRequestUseCase
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestFactory
import com.yandex.passport.internal.network.BackendReporter
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import response.RemoteCommandService

/**
 * The VPN block check (`VpnBlockCheckUseCase`): whether the account may be used from where the
 * device is. The answer is the page to show in its place ([UrlWithCookies]) or none
 * ([EmptyCookies]), with the cookies the backend set to send on the next check; an error body is
 * thrown as the library's PassportException.
 */
internal class CheckVpnBlockRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    override val requestFactory: CheckVpnBlockRequestFactory
) : ApiRequestUseCase<GeoRequestParams, PageState>(
    coroutineDispatchers, backendReporter, okHttpRequestUseCase, VpnBlockResponseTransformer, c_2(7)
)

/**
 * Builds the check: a form POST to the environment's backend of what [GeoRequestParams] holds, the
 * places as JSON, the client token as the authorization and the kept cookie as the Cookie header.
 * The path and the parameter names are this build's.
 */
internal class CheckVpnBlockRequestFactory(
    private val requestCreator: BaseUrlProvider,
    private val commonBackendQuery: CommonBackendQuery
) : RequestFactory<GeoRequestParams> {

    override suspend fun createRequest(params: GeoRequestParams): Request {
        val request = RequestBuilder(requestCreator.getBaseUrl(params.environment, null).second as String)
        request.setPath("/1/bundle/vpn/check/")
        params.deviceGeoLocation?.let { request.addHeader("Authorization", "OAuth $it") }
        params.deviceRegion?.let { request.addHeader("Cookie", it) }
        request.addFormParam("uid", params.uid)
        params.point?.let { request.addFormParam("location", points(listOf(it))) }
        request.addFormParam("allowed_locations", points(params.allowedLocations))
        request.addFormParam("blocked_locations", points(params.blockedLocations))
        request.addFormParam("package_name", params.packageName)
        request.addFormParam("app_id", params.appId)
        request.addFormParam("app_version", params.appVersion.first?.toString())
        request.addFormParam("app_version_code", params.appVersion.second?.toString())
        request.addFormParam("sim_region", params.userRegion)
        params.vpnBlockerCookies.forEach { (name, value) -> request.addFormParam(name, value.toString()) }
        commonBackendQuery.perform(request)
        return request.build()
    }

    private fun points(points: List<Any>): String = JSONArray(points.map { point ->
        when (point) {
            is GeoPoint -> JSONObject().put("lat", point.lat).put("lon", point.lon)
            else -> point.toString()
        }
    }).toString()
}

/** The check's answer: the page to show instead of the account, none when it is let in. */
@Serializable
internal data class VpnBlockAnswer(@SerialName("block_url") val blockUrl: String? = null)

/** Decodes the check's answer as a [PageState], with the cookies the answer sets. */
internal object VpnBlockResponseTransformer : AccountRequestFactory {
    private val decoder = RemoteCommandService(VpnBlockAnswer.serializer(), ErrorResponse.serializer())

    override fun createRequest(response: Response): ApiResult<*, *> {
        val cookies = response.headers("Set-Cookie")
        return when (val result = decoder.createRequest(response)) {
            is ApiResult.Ok<*, *> -> ApiResult.Ok<PageState, ErrorResponse>(
                (result.value as VpnBlockAnswer).blockUrl?.let { UrlWithCookies(it, cookies) } ?: EmptyCookies(cookies)
            )
            else -> result
        }
    }
}
