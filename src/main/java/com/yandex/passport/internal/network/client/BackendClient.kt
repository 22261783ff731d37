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
import com.yandex.passport.common.exception.InvalidTokenException
import com.yandex.passport.common.network.RequestBuilder
import com.yandex.passport.data.exceptions.PassportException
import com.yandex.passport.internal.entities.JwtToken
import com.yandex.passport.internal.network.response.AccountBundle
import com.yandex.passport.internal.network.response.ChallengeResponse
import com.yandex.passport.internal.network.response.ResponseError
import com.yandex.passport.internal.network.response.ResponseGroup
import org.json.JSONArray
import org.json.JSONObject
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import response.RemoteCommandService

/**
 * Sends a request to [urlProvider]'s backend on the calling thread and parses its answer;
 * [credentials] are the host's client there (`BackendClientProvider` builds one an environment, the
 * client chooser gives it).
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

    /**
     * The auth SDK's permissions page for the host app [clientId] and [scopes] on the account of
     * [masterToken] (`ModernAccountResult`): the scopes granted already and those asked for, each
     * group with its permissions (title, id).
     */
    fun getChallenge(
        masterToken: MasterToken, clientId: String, scopes: List<String>, language: String?, responseType: String,
        callerAppId: String?, callerFingerprint: String?, policy: String,
    ): ChallengeResponse = execute(authorized("/1/bundle/oauth/external_application_permissions/", masterToken) {
        addFormParam("client_id", clientId)
        addFormParam("scope", scopes.joinToString(" "))
        addFormParam("language", language)
        addFormParam("response_type", responseType)
        addFormParam("app_id", callerAppId)
        addFormParam("fingerprint", callerFingerprint)
        addFormParam("policy", policy)
    }) { response ->
        val json = answer(response)
        ChallengeResponse(
            json.getString("request_id"), json.optString("status"), json.optString("title"), ArrayList(),
            false, groups(json.optJSONArray("already_granted_scopes")), groups(json.optJSONArray("requested_scopes")),
        )
    }

    /** The client token of the permissions page [requestId], once accepted (`FetchTokenResult`). */
    fun getToken(masterToken: MasterToken, requestId: String): ClientToken =
        execute(authorized("/1/bundle/oauth/token_by_sessionid/", masterToken) { addFormParam("request_id", requestId) }) { response ->
            val json = answer(response)
            ClientToken(json.getString("access_token"), json.getString("client_id"))
        }

    /** A turbo app's JWT for the client token [token] (`FetchTokenResult`). */
    fun getJwt(token: String): JwtToken {
        val builder = RequestBuilder(urlProvider.getBaseUrl().value as String)
        builder.setPath("/1/bundle/oauth/jwt/")
        builder.addHeader("Authorization", "OAuth $token")
        return execute(builder.build()) { response ->
            val json = answer(response)
            JwtToken(json.getString("jwt"), json.optLong("expires_in"))
        }
    }

    /**
     * Starts a password sign-in's track for [login] as the host's client [clientId] (the login
     * controller's sign-in by credentials): the answer's track id.
     */
    fun startAuthSession(login: String, clientId: String, from: String?): String {
        val builder = RequestBuilder(urlProvider.getBaseUrl().value as String)
        builder.setPath("/1/bundle/auth/password/submit/")
        builder.addFormParam("login", login)
        builder.addFormParam("client_id", clientId)
        builder.addFormParam("from", from)
        builder.addParameter("app_id", appInfo.packageName)
        builder.addParameter("app_version", appInfo.applicationVersion)
        return execute(builder.build()) { response -> answer(response).getString("track_id") }
    }

    /** The social application bind's finish answer (DispatchTask 13): true once the task is entrusted; an error answer is thrown. */
    fun parseBindApplicationFinishResponse(response: Response): Boolean = answer(response).optString("status") == "ok"

    private fun authorized(path: String, masterToken: MasterToken, fill: RequestBuilder.() -> Unit): Request {
        val builder = RequestBuilder(urlProvider.getBaseUrl().value as String)
        builder.setPath(path)
        builder.addHeader("Authorization", "OAuth ${masterToken.value}")
        builder.fill()
        return builder.build()
    }

    /** The answer's body; an error answer is thrown: a refused account token as [InvalidTokenException]. */
    private fun answer(response: Response): JSONObject {
        val json = JSONObject(response.body?.string() ?: "{}")
        if (json.optString("status") == "ok") return json
        val errors = json.optJSONArray("errors")?.join(",")?.replace("\"", "") ?: "no status in the answer"
        if (errors.contains("oauth_token.invalid")) throw InvalidTokenException(errors)
        throw PassportException(errors)
    }

    private fun groups(array: JSONArray?): ArrayList<ResponseGroup> {
        val groups = ArrayList<ResponseGroup>()
        for (i in 0 until (array?.length() ?: 0)) {
            val group = array!!.getJSONObject(i)
            val permissions = group.optJSONArray("permissions") ?: JSONArray()
            val items = ArrayList<ResponseError>()
            for (j in 0 until permissions.length()) {
                items += permissions.getJSONObject(j).let { ResponseError(it.optString("title"), it.getString("id")) }
            }
            groups += ResponseGroup(group.optString("title"), items)
        }
        return groups
    }
}
