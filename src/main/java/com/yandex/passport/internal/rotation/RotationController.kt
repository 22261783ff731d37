package com.yandex.passport.internal.rotation

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.credentials.MasterCredentialsProvider
import com.yandex.passport.internal.report.reporters.RotationReporter
import com.yandex.passport.internal.usecase.GetAccountFromMasterTokenUseCase
import com.yandex.passport.internal.usecase.RevokeMasterTokenUseCase

/**
 * Written (no file holds it; `di/module/MultiFeatureProvider` id 3 builds it): the master token's
 * rotation, over the account lookup by token, the token's revocation, its reporter, the store of
 * tokens in quarantine and the client's credentials. Its rotate step is a coroutine frame
 * (`RotationContinuation`) of a suspend function that nothing calls yet.
 */
internal class RotationController(
    val coroutineDispatchers: CoroutineDispatchers,
    val getAccountFromMasterTokenUseCase: GetAccountFromMasterTokenUseCase,
    val revokeMasterTokenUseCase: RevokeMasterTokenUseCase,
    val reporter: RotationReporter,
    val quarantineStore: QuarantineMasterTokenStore,
    val masterCredentialsProvider: MasterCredentialsProvider,
)
