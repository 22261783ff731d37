package com.yandex.passport.internal.rotation

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.credentials.MasterCredentialsProvider
import com.yandex.passport.internal.report.reporters.RotationReporter
import com.yandex.passport.internal.usecase.GetAccountFromMasterTokenUseCase
import com.yandex.passport.internal.usecase.MasterTokenParams
import com.yandex.passport.internal.usecase.RevokeMasterTokenUseCase
import kotlinx.coroutines.withContext

/**
 * The master token's rotation, over the account lookup by token, the token's revocation, its
 * reporter, the store of tokens in quarantine and the client's credentials
 * (`di/module/MultiFeatureProvider` id 3 builds it). Its rotate step's frame is
 * `RotationContinuation`; nothing calls it yet.
 */
internal class RotationController(
    val coroutineDispatchers: CoroutineDispatchers,
    val getAccountFromMasterTokenUseCase: GetAccountFromMasterTokenUseCase,
    val revokeMasterTokenUseCase: RevokeMasterTokenUseCase,
    val reporter: RotationReporter,
    val quarantineStore: QuarantineMasterTokenStore,
    val masterCredentialsProvider: MasterCredentialsProvider,
) {

    /**
     * Rotates [params]' bad master token (a guess from the frame's locals: the request, the client's
     * credentials, the quarantine entry): the token waits in quarantine while it is exchanged for a new
     * one, and leaves it once exchanged; a failure leaves it there for [RotationListProcessor].
     */
    @JvmName("rotate")
    suspend fun rotate(params: RotationParams): Result<MasterToken> = withContext(coroutineDispatchers.io) {
        val token = params.badMasterToken.value
            ?: return@withContext Result.failure(IllegalStateException("No master token to rotate"))
        val credentials = masterCredentialsProvider.getCredentials(params.environment, params.clientId)
        val entry = QuarantineMasterToken(token, params.uid, params.clientId)
        quarantineStore.invoke(ArrayList(quarantineStore.invoke()).apply { if (entry !in this) add(entry) })
        val result = getAccountFromMasterTokenUseCase(
            MasterTokenParams(params.environment, params.locationId, params.badMasterToken, credentials),
        )
        if (result.isSuccess) quarantineStore.invoke(entry)
        result
    }
}
