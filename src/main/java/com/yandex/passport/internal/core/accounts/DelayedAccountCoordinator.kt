/*
 * Groups the delayed-account collaborators in one holder and builds a DelayedAccountsStore from
 * the provider and Android account manager helper at construction; callers reach each part through
 * its fields.
 */
package com.yandex.passport.internal.core.accounts

import com.yandex.passport.internal.report.reporters.DelayedAccountReporter

/**
 * Синхронизация аккаунтов.
 */
class DelayedAccountCoordinator(
    val delayedAccountProvider: DelayedAccountProvider,
    @JvmField val accountsSaver: AccountsSaver,
    val androidAccountManagerHelper: AndroidAccountManagerHelper,
    val delayedAccountReporter: DelayedAccountReporter
) {
    /** The repair job's names (`DelayedAccountRepairJob`) for the accounts only the database keeps. */
    @JvmField
    val delayedAccountsStore = DelayedAccountsStore(delayedAccountProvider, androidAccountManagerHelper)

    /**
     * Refers to the same store object as delayedAccountsStore, so both fields see one shared
     * instance.
     */
    @JvmField
    val delayedAccountsConverter = delayedAccountsStore

    /**
     * Same object as delayedAccountReporter, under a second name.
     */
    @JvmField
    val reporter = delayedAccountReporter
}
