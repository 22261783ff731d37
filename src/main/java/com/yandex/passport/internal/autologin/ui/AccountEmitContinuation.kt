/*
 * Turns the account into an item with AccountItemViews and emits it to the collector as a
 * successful Result.
 */
package com.yandex.passport.internal.autologin.ui

import accountitems.AccountItemViews
import com.yandex.passport.internal.PassportAccount as AccountInfo
import kotlinx.coroutines.flow.FlowCollector

suspend fun accountEmitContinuation(collector: FlowCollector<Result<Any?>>, account: AccountInfo): Unit {
    val item = AccountItemViews.toItem(account)
    Result.success(item)
        .let { collector.emit(it) }
}
