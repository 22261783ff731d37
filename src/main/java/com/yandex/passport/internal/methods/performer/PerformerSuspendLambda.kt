/*
 * Runs the refusal as a suspend call that reports its outcome as a Result.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.api.PassportUid
import com.yandex.passport.internal.methods.AccountUpgradeRefuseRequest
import app.util2.Helpers
import kotlinx.coroutines.CoroutineScope
import kotlin.Result.Companion as ResultHelper

// Declines the account upgrade for the uid passed in the request.
internal class PerformerSuspendLambda(
    private val request: AccountUpgradeRefuseRequest,
    private val performer: AccountUpgradeRefusePerformer
) {
    suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        // A value that is not a PassportUid throws ClassCastException here, not a failed Result.
        val uid = Helpers.uidToCore(request.uidArgument.value as PassportUid)
        performer.accountUpgradeRefuseUseCase.runOnDispatcher(uid)
        // Success is reported only if the use case call returns without throwing.
        val result: Result<Unit> = ResultHelper.success(Unit)

        return result
    }
}
