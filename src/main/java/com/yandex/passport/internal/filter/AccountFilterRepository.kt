package com.yandex.passport.internal.filter

import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.entities.AccountFilter

/**
 * Picks the accounts that a sign-in offers (`internal.usecase.ui.LoadAccountsUseCase`, the account
 * list performers): those of the filter's primary or secondary environment. The merged factory that
 * makes it hands in the filter's flags, the host, the library's version and a version check.
 */
class AccountFilterRepository(
    private val filterFlags: Any?,
    private val applicationDetailsProvider: ApplicationDetailsProvider,
    private val libraryVersion: String,
    private val versionCheck: Any?,
) {

    fun filterAccounts(accounts: List<PassportAccount>, filter: AccountFilter): List<PassportAccount> =
        accounts.filter {
            val id = it.uid.environment.id
            id == filter.primaryEnvironment.id || id == filter.secondaryEnvironment?.id
        }

    /** [filterAccounts] under the name that other callers use. */
    fun filter(accountList: List<PassportAccount>, filter: AccountFilter): List<PassportAccount> =
        filterAccounts(accountList, filter)

    /** The account filters of the remote config, as `ConfigRefresher` saves them last. */
    @Volatile
    internal var savedFilters: List<com.yandex.passport.data.network.AccountManagerConfig> = emptyList()
        private set

    internal fun saveFilters(filters: List<com.yandex.passport.data.network.AccountManagerConfig>) {
        savedFilters = filters
    }
}
