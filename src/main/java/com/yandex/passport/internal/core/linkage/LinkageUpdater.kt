package com.yandex.passport.internal.core.linkage

import com.yandex.passport.internal.core.accounts.AccountsUpdater

/**
 * Written (in no file; `badges/CoreProviderFactory` kind 12 makes it over the accounts' [updater]): the
 * accounts' linkage updates. No file reads a member of it.
 */
class LinkageUpdater(val updater: AccountsUpdater)
