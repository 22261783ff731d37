/*
 * Handles the upgrade-status method. It casts the generic method, builds an upgrade request from
 * the converted uid and the method's upgrade request, and blocks on the completion use case.
 */
package com.yandex.passport.internal.methods.performer.ui

import converters.toCommonUid
import com.yandex.passport.internal.methods.BaseMethod
import com.yandex.passport.internal.methods.GetAccountUpgradeStatusMethod
import com.yandex.passport.internal.methods.performer.MethodPerformer
import com.yandex.passport.internal.upgrader.AccountUpgradeRequest
import com.yandex.passport.internal.upgrader.CompleteUpgradeUseCase
import kotlinx.coroutines.runBlocking

/** The upgrade-status method: asks the server for the account's status and stores it (CompleteUpgradeUseCase). */
internal class AccountUpgradeStatusPerformer(
    private val completeUpgradeUseCase: CompleteUpgradeUseCase
) : MethodPerformer<BaseMethod> {
    override fun perform(method: BaseMethod): Any? {
        // A method of another type throws `ClassCastException` here, and it reaches the caller
        // directly rather than inside a `Result`.
        val m = method as GetAccountUpgradeStatusMethod
        return runBlocking {
            // The use case's value is returned unwrapped, and any exception it throws propagates
            // out of `runBlocking`.
            completeUpgradeUseCase.completeUpgrade(AccountUpgradeRequest(toCommonUid(m.request.value), m.upgradeRequest.value))
        }
    }
}
