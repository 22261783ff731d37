/*
 * Signs in with a login and password issued by an external provider identified by a SocialCode: it
 * requests a master token from the backend client for the environment, then passes it to the
 * LoginController's holder and returns its Result unchanged.
 */
package com.yandex.passport.internal.account

import com.yandex.passport.api.SocialCode
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Environment
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.common.PassportAppInfo
import com.yandex.passport.internal.network.client.ProviderMasterTokenParser
import com.yandex.passport.internal.network.requester.ProviderAuthorizationRequest
import com.yandex.passport.internal.usecase.ModernAccountParams

internal class ProviderLoginContinuation(
    private val component: LoginController,
    private val environment: Environment,
    private val login: String,
    private val password: String,
    private val socialCode: SocialCode,
    private val locale: String,
) {

    suspend fun execute(): Result<MasterAccount> {
        val dispatcher = component.holder
        val from = AnalyticsFromValue.PROVIDER_PASSWORD_AUTHORIZATION
        // Client, credentials and app info come from one getBackendClient call, so the request is
        // signed with the client id and secret of this environment.
        val clientAndCredentials = component.clientAndCredentialsMap.getBackendClient(environment = environment)
        val credentials = clientAndCredentials.credentials
        val appInfo = clientAndCredentials.appInfo as PassportAppInfo
        // App metadata is built from the package name and app name in the client's
        // PassportAppInfo; the cast fails if appInfo is of another type.
        val appMetadata = clientAndCredentials.appMetadataHelper.getAnalyticsParams(
            packageName = appInfo.packageName,
            appName = appInfo.appName,
        )
        // socialCode.value goes into the token request, and the same socialCode goes into
        // ModernAccountParams, so both refer to one provider. The arguments are positional.
        val masterToken: MasterToken = clientAndCredentials.execute(
            clientAndCredentials.converter.createRequest(
                ProviderAuthorizationRequest(
                    credentials.clientId,
                    credentials.clientSecret,
                    login,
                    socialCode.value,
                    password,
                    locale,
                    appMetadata,
                ),
            ),
            ProviderMasterTokenParser,
        )
        // Apart from the social code and analytics value, these params match the IMAP flow, with
        // locationId 0.
        val params = ModernAccountParams(
            environment = environment,
            locationId = 0L,
            masterToken = masterToken,
            socialCode = socialCode,
            analyticsFromValue = from,
        )
        return dispatcher.runOnDispatcher(params)
    }
}
