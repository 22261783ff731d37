/*
 * Records an upgrade status on an account by storing a ThemeMode as a stash value under
 * UPGRADE_STATUS through AccountsUpdater.
 */
package com.yandex.passport.internal.upgrader

import com.yandex.passport.api.ThemeMode
import com.yandex.passport.common.Clock
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.stash.StashKey

/**
 * Internal class for saving upgrade status into account stash.
 */
internal class UpgradeStatusWriter(val accountsUpdater: AccountsUpdater, private val clock: Clock) {

    fun updateUpgradeStatus(
        account: PassportAccount?,
        status: ThemeMode
    ) {
        // The value is the enum ordinal as text, so reordering ThemeMode constants changes what
        // already stored values mean.
        accountsUpdater.updateStash(account,
            StashKey.UPGRADE_STATUS to status.ordinal.toString())
    }
}
