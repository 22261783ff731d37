/*
 * Builds and runs a client-credentials request for one account. The credentials choice decides
 * which client id and secret, if any, are sent along with the account's uid and master token. The
 * performer supplies the credentials lookup, the environment mapper and the request. The request's
 * raw result is returned untyped.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.common.core.Environment
import com.yandex.passport.data.network.ClientCredentialsParams
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.credentials.CredentialsProvider as Credentials
import com.yandex.passport.internal.credentials.ExplicitCredentials as CustomCredentials
import com.yandex.passport.internal.credentials.DefaultCredentials
import com.yandex.passport.internal.credentials.NoCredentials

internal suspend fun accountCredentialsCoroutine(
    credentials: Credentials,
    performer: AccountCredentialsPerformer,
    environment: Environment,
    accountInfo: PassportAccount
): Any? {
    // Default credentials are looked up in the performer's provider by environment. NoCredentials
    // leaves both client fields of the params null.
    val clientCredentials = when (credentials) {
        DefaultCredentials -> performer.credentialsProvider[environment]
        NoCredentials -> null
        is CustomCredentials -> credentials.clientCredentials
    }
    return performer.request.run(
        ClientCredentialsParams(
            id = accountInfo.uid,
            masterToken = accountInfo.masterToken,
            environmentData = performer.environmentDataMapper
                .map(environment),
            clientId = clientCredentials?.clientId,
            clientSecret = clientCredentials?.clientSecret
        )
    )
}
