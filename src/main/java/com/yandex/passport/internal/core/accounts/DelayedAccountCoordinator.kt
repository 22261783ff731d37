package com.yandex.passport.internal.core.accounts

import com.yandex.passport.internal.report.reporters.DelayedAccountReporter

/**
 * Синхронизация аккаунтов.
 */
class DelayedAccountCoordinator(
    val delayedAccountProvider: DelayedAccountProvider,
    val accountsSaver: AccountsSaver,
    val androidAccountManagerHelper: AndroidAccountManagerHelper,
    val delayedAccountReporter: DelayedAccountReporter
)
