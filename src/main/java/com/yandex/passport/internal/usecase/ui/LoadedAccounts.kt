/*
 * Result pairing the snapshot the accounts were read from with the accounts that passed the
 * filter; toString prints both under Loaded.
 */
package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.internal.AccountsRepository
import helpers.AccountsList

data class LoadedAccounts(
    val accountsSnapshot: AccountsRepository,
    val relevantAccounts: AccountsList
) {
    override fun toString(): String =
        "Loaded(accountsSnapshot=$accountsSnapshot, relevantAccounts=$relevantAccounts)"
}
