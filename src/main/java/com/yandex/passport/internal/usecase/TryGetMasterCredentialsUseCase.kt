package com.yandex.passport.internal.usecase

import com.yandex.passport.internal.credentials.ClientCredentials
import com.yandex.passport.internal.credentials.MasterCredentialsProvider

/**
 * The OAuth client that revokes an account's master token (`RevokeMasterTokenUseCase` calls it):
 * the host's client of the environment asked for (the library keeps no client of its own with an
 * account).
 */
internal class TryGetMasterCredentialsUseCase(private val masterCredentialsProvider: MasterCredentialsProvider) {

    operator fun invoke(params: AccountEnvironmentParams): ClientCredentials =
        masterCredentialsProvider.getCredentials(params.environment)
}
