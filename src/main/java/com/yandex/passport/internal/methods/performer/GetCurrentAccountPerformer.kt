package com.yandex.passport.internal.methods.performer

import com.yandex.passport.internal.account.CurrentAccountManager
import com.yandex.passport.internal.methods.BaseMethod

/** [com.yandex.passport.internal.methods.GetCurrentAccountMethod]: the current account, or none. */
class GetCurrentAccountPerformer(
    private val currentAccountManager: CurrentAccountManager
) : MethodPerformer {

    override fun perform(method: BaseMethod): Any = runCatching { currentAccountManager.getCurrentAccount() }
}
