package com.yandex.passport.internal.core.linkage

import com.yandex.passport.internal.core.accounts.AccountsUpdater

/**
 * The accounts' linkage updates (`badges/CoreProviderFactory` kind 12 makes it over the accounts'
 * [updater]). Nothing reads a member of it.
 */
class LinkageUpdater(val updater: AccountsUpdater)
