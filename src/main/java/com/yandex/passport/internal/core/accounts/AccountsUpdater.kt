package com.yandex.passport.internal.core.accounts

import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.report.reporters.RevokePlace
import com.yandex.passport.internal.report.reporters.TokenAction
import com.yandex.passport.internal.stash.StashKey
import com.yandex.passport.internal.stash.StashMap

/** Changes to the accounts that the AccountManager keeps. */
class AccountsUpdater(private val accountManagerHelper: AndroidAccountManagerHelper) {

    /**
     * Writes [values] into [account]'s stash, over its other values; a null value drops its key.
     * An account that the AccountManager doesn't hold (none, or one only the database keeps) is left.
     */
    fun updateStash(account: PassportAccount?, vararg values: Pair<StashKey, String?>) {
        val systemAccount = account?.account ?: return
        val stash = LinkedHashMap(account.stash.map)
        for ((key, value) in values) {
            if (value == null) stash.remove(key.key) else stash[key.key] = value
        }
        accountManagerHelper.putStash(systemAccount, StashMap(stash).body)
    }

    /**
     * Takes [accountToRemove] off the device (an account that only the library's database keeps is
     * left). Its tokens are not revoked and no other app is told ([shouldTokenRevokeForCachedAccount],
     * [revokeMetaToken], [shouldRestoreMetaLoginInOthers]): the sign-in server and the other apps
     * that share the accounts are not here.
     */
    fun removeAccount(
        accountToRemove: PassportAccount,
        shouldRestoreMetaLoginInOthers: Boolean,
        revokeMetaToken: RevokePlace,
        shouldTokenRevokeForCachedAccount: Boolean,
        isRemoveAccountExplicitly: Boolean,
    ) {
        val systemAccount = accountToRemove.account ?: return
        accountManagerHelper.removeAccount(systemAccount, isRemoveAccountExplicitly)
    }

    /**
     * Marks [account]'s master token as failed at [place]: the AccountManager keeps the account
     * without it, so it reads as signed out until it signs in again.
     */
    fun markTokenError(account: PassportAccount, place: TokenAction) {
        val systemAccount = account.account ?: return
        accountManagerHelper.putAccount(systemAccount, null, emptyMap())
    }
}
