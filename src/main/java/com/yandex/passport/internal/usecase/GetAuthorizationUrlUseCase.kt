package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.common.url.UrlHolder
import com.yandex.passport.data.network.AuthorizeByXTokenRequest
import com.yandex.passport.data.network.MasterTokenParams
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.report.reporters.ExternalAnalyticsReporter
import android.net.Uri
import com.yandex.passport.internal.PassportAccount

/**
 * The url that opens [GetAuthorizationUrlParams.returnUrl] signed in as the account: the backend
 * opens a web sign-in track by the account's master token ([AuthorizeByXTokenRequest]) and the url
 * passes that track to the backend's (or the answer's) host. Its path is this build's.
 */
internal class GetAuthorizationUrlUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val accountsRetriever: SynchronizedAccountProvider,
    private val authorizeByXTokenRequest: AuthorizeByXTokenRequest,
    private val baseUrlProvider: BaseUrlProvider,
) : UseCase<GetAuthorizationUrlParams, UrlHolder>(coroutineDispatchers.io) {

    /** The form the process component builds (`di/module/MultiFeatureProvider` id 6): the hosts from the url dispatcher. */
    constructor(
        coroutineDispatchers: CoroutineDispatchers,
        accountsRetriever: SynchronizedAccountProvider,
        baseUrlDispatcher: BaseUrlDispatcher,
        authorizeByXTokenRequest: AuthorizeByXTokenRequest,
        externalAnalyticsReporter: ExternalAnalyticsReporter,
        environmentDataMapper: EnvironmentDataMapper,
    ) : this(coroutineDispatchers, accountsRetriever, authorizeByXTokenRequest, BaseUrlProvider(baseUrlDispatcher))

    override suspend fun execute(params: GetAuthorizationUrlParams): Result<UrlHolder> {
        val account = accountsRetriever.retrieve().findByUid(params.uid)
            ?: return Result.failure(IllegalStateException("No account ${params.uid}"))
        val environment = params.uid.environment
        return authorizeByXTokenRequest.runOnDispatcher(
            MasterTokenParams(environment, 0L, account.masterToken.checkedToString)
        ).map { track ->
            val host = track.host?.let { "https://$it" } ?: baseUrlProvider.getBaseUrl(environment, null).second as String
            val url = Uri.parse(host).buildUpon()
                .path("/auth/session/")
                .appendQueryParameter("track_id", track.trackId)
                .appendQueryParameter("retpath", params.returnUrl)
                .appendQueryParameter("lang", params.language)
            params.tld?.let { url.appendQueryParameter("tld", it) }
            if (params.requireWebAuth) url.appendQueryParameter("require_web_auth", "1")
            UrlHolder(url.build().toString())
        }
    }

    /**
     * The url that opens [baseUrl] signed in as [account] (the current account's user-id url,
     * `GetAuthorizationUrlPerformer`); no account, or a refused track, throws. The web params are
     * not sent.
     */
    suspend operator fun invoke(baseUrl: String, uiLanguage: String, account: PassportAccount?, slothParams: Map<String, String>): String {
        account ?: throw IllegalStateException("No current account")
        return execute(GetAuthorizationUrlParams(account.uid, uiLanguage, baseUrl, null, false)).getOrThrow().urlString
    }

    /** The body under the name its suspended call's frame re-enters. */
    @JvmName("getAuthorizationUrl")
    suspend fun getAuthorizationUrl(params: GetAuthorizationUrlParams): Result<UrlHolder> = execute(params)
}
