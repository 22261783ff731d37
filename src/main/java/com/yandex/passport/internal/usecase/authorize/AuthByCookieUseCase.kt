package com.yandex.passport.internal.usecase.authorize

import android.net.Uri
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.data.network.token.MasterTokenByCookieParams
import com.yandex.passport.data.network.token.MasterTokenByCookieRequest
import com.yandex.passport.internal.credentials.MasterCredentialsProvider
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.usecase.AuthorizeUseCase
import com.yandex.passport.internal.usecase.CheckLocationIdUseCase
import com.yandex.passport.internal.usecase.FetchAndSaveModernAccountUseCase

/**
 * Signs in with a web session's cookies (the web sign-in's `CookieAuthorizer`, the
 * external action and SAML screens name it): the cookies and the host of the page they came back
 * from are exchanged for a master token with the host's client of the cookies' environment; the
 * base saves the account.
 */
internal class AuthByCookieUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    checkLocationIdUseCase: CheckLocationIdUseCase,
    fetchMasterAccountUseCase: FetchAndSaveModernAccountUseCase,
    private val getMasterTokenByCookieRequest: MasterTokenByCookieRequest,
    private val masterCredentialsProvider: MasterCredentialsProvider,
    private val environmentDataMapper: EnvironmentDataMapper
) : AuthorizeUseCase<CookieParams>(coroutineDispatchers, checkLocationIdUseCase, fetchMasterAccountUseCase) {

    override suspend fun fetchAccount(params: CookieParams): Result<MasterToken> {
        val clientCredentials = masterCredentialsProvider.getClientCredentials(params.environment)
        return getMasterTokenByCookieRequest.execute(
            MasterTokenByCookieParams(
                environment = environmentDataMapper(params.environment),
                cookies = params.cookie.cookies,
                host = Uri.parse(params.cookie.returnUrl).host.orEmpty(),
                clientId = clientCredentials.clientId,
                clientSecret = clientCredentials.clientSecret
            )
        )
    }

    /** The body under the name its suspended call's frame re-enters. */
    @JvmName("authorize")
    suspend fun authorize(params: CookieParams): Result<MasterToken> = fetchAccount(params)
}
