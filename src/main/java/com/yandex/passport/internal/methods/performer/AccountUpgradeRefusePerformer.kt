/*
 * Handles the account-upgrade refusal request by casting the method and passing its properties
 * argument to the postpone-upgrade use case, with runBlocking holding the calling thread until
 * that call returns its result.
 */
package com.yandex.passport.internal.methods.performer

import kotlinx.coroutines.runBlocking as blockingResult
import com.yandex.passport.internal.methods.AccountUpgradeRefuseRequest
import com.yandex.passport.internal.methods.BaseMethod
import com.yandex.passport.internal.upgrader.PostponeUpgradeUseCase

internal class AccountUpgradeRefusePerformer(
    internal val accountUpgradeRefuseUseCase: PostponeUpgradeUseCase
) : MethodPerformer<BaseMethod> {
    override fun perform(method: BaseMethod): Any? {
        val m = method as AccountUpgradeRefuseRequest
        return blockingResult {
            accountUpgradeRefuseUseCase.runOnDispatcher(m.propertiesArgument.value)
        }
    }
}
