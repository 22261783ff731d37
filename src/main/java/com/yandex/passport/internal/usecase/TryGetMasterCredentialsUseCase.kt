package com.yandex.passport.internal.usecase

import com.yandex.passport.internal.credentials.ClientCredentials
import com.yandex.passport.internal.credentials.MasterCredentialsProvider

/**
 * Written (no file holds it; `RevokeMasterTokenUseCase` calls it): the OAuth client that revokes
 * an account's master token: the host's client of the environment asked for (the library keeps no
 * client of its own with an account).
 */
internal class TryGetMasterCredentialsUseCase(private val masterCredentialsProvider: MasterCredentialsProvider) {

    operator fun invoke(params: AccountEnvironmentParams): ClientCredentials =
        masterCredentialsProvider.getCredentials(params.environment)
}
