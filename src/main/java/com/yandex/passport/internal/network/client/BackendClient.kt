package com.yandex.passport.internal.network.client

import app.rx.BackendUrlProvider
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.network.ApiResult
import com.yandex.passport.data.exceptions.ErrorWithTrackIdException
import com.yandex.passport.data.mapper.UserInfoMapper
import com.yandex.passport.data.network.ErrorResponse
import com.yandex.passport.data.network.UserInfoResponse
import com.yandex.passport.data.network.UserInfoTransform
import com.yandex.passport.internal.ContextUtils
import com.yandex.passport.internal.credentials.ClientCredentials
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.network.BackendParser
import com.yandex.passport.internal.network.BackendReporter
import com.yandex.passport.internal.network.response.AccountBundle
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import response.RemoteCommandService

/**
 * Written (no file holds it; the first commit's `BackendClientProvider` builds one an environment, the
 * client chooser gives it): sends a request to [urlProvider]'s backend on the calling thread and
 * parses its answer; [credentials] are the host's client there.
 */
class BackendClient(
    private val okHttpClient: OkHttpClient,
    val urlProvider: BackendUrlProvider,
    val credentials: ClientCredentials,
    private val parser: BackendParser,
    private val reporter: BackendReporter,
    val appMetadataHelper: AnalyticsHelper,
    private val contextUtils: ContextUtils,
    val appInfo: ApplicationDetailsProvider,
) {
    val requestCreator = RequestCreator(urlProvider)
    val converter = RequestConverter(urlProvider)

    fun <T> execute(request: Request, parser: (Response) -> T): T =
        okHttpClient.newCall(request).execute().use(parser)

    /**
     * The sign-in by an sms code's answer (`PhoneAuthHelper`), decoded as the data layer's sign-in
     * answers are: its master token, user info, and client token for [clientId]; an error answer is
     * thrown with its first error and the [trackId] it came on.
     */
    fun parseSmsCodeAuthResponse(response: Response, trackId: String, clientId: String): AccountBundle =
        when (val result = RemoteCommandService(UserInfoTransform(UserInfoResponse.serializer()), ErrorResponse.serializer()).createRequest(response)) {
            is ApiResult.Ok -> AccountBundle(
                MasterToken(result.value.xToken),
                UserInfoMapper.toUserInfo(result.value.userInfo),
                result.value.accessToken?.let { ClientToken(it, clientId) },
            )
            is ApiResult.Error -> throw ErrorWithTrackIdException(result.error.errors.first(), trackId)
            else -> throw IllegalStateException("Unknown result $result")
        }
}
