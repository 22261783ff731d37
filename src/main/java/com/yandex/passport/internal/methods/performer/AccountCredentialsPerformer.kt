package com.yandex.passport.internal.methods.performer

import com.yandex.passport.common.core.Environment
import com.yandex.passport.data.network.GetCodeByMasterTokenRequest
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.credentials.CredentialsProvider
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.properties.PassportProperties2

/**
 * An account's code request with the client's credentials of the environment ([credentialsProvider]),
 * none, or the caller's own (its frame `AccountCredentialsCoroutine` names it). The request is the
 * code-by-master-token one (a guess from the frame's params). Nothing makes it yet.
 */
internal class AccountCredentialsPerformer(
    val credentialsProvider: PassportProperties2,
    val request: GetCodeByMasterTokenRequest,
    val environmentDataMapper: EnvironmentDataMapper,
) {
    /** [accountInfo]'s request in [environment] with [credentials]: the frame's body. */
    suspend fun perform(credentials: CredentialsProvider, environment: Environment, accountInfo: PassportAccount): Any? =
        accountCredentialsCoroutine(credentials, this, environment, accountInfo)
}
