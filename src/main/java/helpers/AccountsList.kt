package helpers

import com.yandex.passport.internal.PassportAccount

/**
 * The accounts a sign-in offers (`internal.usecase.ui.LoadedAccounts`), as the bouncer reads them:
 * [masterAccounts], those that are no other account's member.
 */
data class AccountsList(val accounts: List<PassportAccount>) {
    val masterAccounts: List<PassportAccount> get() = accounts.filter { it.masterUid == null }
}
