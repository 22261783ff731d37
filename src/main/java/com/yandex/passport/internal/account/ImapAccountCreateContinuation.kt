/*
 * Creates an account from IMAP and SMTP mail credentials in two steps: it exchanges the
 * credentials for a master token through the backend client chosen for the environment, then hands
 * that token to the LoginController's holder. Unlike AccountUpdateContinuation, it returns the
 * holder's Result as is, so the caller decides how to treat a failure.
 */
package com.yandex.passport.internal.account

import com.yandex.passport.api.SocialCode
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Environment
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.ImapCredentials
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.common.PassportAppInfo
import com.yandex.passport.internal.network.client.ImapMasterTokenParser
import com.yandex.passport.internal.network.requester.ImapAuthorizationRequest
import com.yandex.passport.internal.usecase.ModernAccountParams

internal class ImapAccountCreateContinuation(
    private val component: LoginController,
    private val environment: Environment,
    private val imapCredentials: ImapCredentials,
) {

    suspend fun execute(): Result<MasterAccount> {
        val dispatcher = component.holder
        val socialCode = SocialCode.OTHER
        // The client, its credentials, app info and metadata helper all come from one
        // getBackendClient call, so the client id and secret match the environment the token is
        // requested for.
        val clientAndCredentials = component.clientAndCredentialsMap.getBackendClient(environment = environment)
        val credentials = clientAndCredentials.credentials
        val appInfo = clientAndCredentials.appInfo as PassportAppInfo
        val appMetadata = clientAndCredentials.appMetadataHelper.getAnalyticsParams(
            packageName = appInfo.packageName,
            appName = appInfo.appName,
        )
        // Arguments are positional: client id and secret, app metadata, the five IMAP fields, the
        // five SMTP fields, then the email, in that order.
        val masterToken: MasterToken = clientAndCredentials.execute(
            clientAndCredentials.converter.createRequest(
                ImapAuthorizationRequest(
                    credentials.clientId,
                    credentials.clientSecret,
                    appMetadata,
                    imapCredentials.imapLogin,
                    imapCredentials.imapPassword,
                    imapCredentials.imapHost,
                    imapCredentials.imapPort,
                    imapCredentials.imapSsl,
                    imapCredentials.smtpLogin,
                    imapCredentials.smtpPassword,
                    imapCredentials.smtpHost,
                    imapCredentials.smtpPort,
                    imapCredentials.smtpSsl,
                    imapCredentials.email,
                ),
            ),
            ImapMasterTokenParser,
        )
        // The token is tagged with SocialCode.OTHER and the IMAP analytics value; locationId is 0
        // here, as in the other continuations.
        val params = ModernAccountParams(
            environment = environment,
            locationId = 0L,
            masterToken = masterToken,
            socialCode = socialCode,
            analyticsFromValue = AnalyticsFromValue.IMAP_AUTHORIZATION,
        )
        return dispatcher.runOnDispatcher(params)
    }
}
