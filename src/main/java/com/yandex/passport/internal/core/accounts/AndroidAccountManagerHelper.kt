package com.yandex.passport.internal.core.accounts

import accounts.AccountTypeHolder
import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.os.Bundle
import com.yandex.passport.common.Clock
import com.yandex.passport.data.network.core.NetworkMarker
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.report.reporters.ErrorReporter
import com.yandex.passport.internal.report.reporters.TextValueReporter
import com.yandex.passport.internal.storage.PreferenceStorage
import com.yandex.passport.internal.usecase.SecretEncryptor
import com.yandex.passport.internal.AccountRecord

/**
 * The bridge to the platform's AccountManager: the library's accounts, each read back as the
 * record the library keeps with it (its password is the master token, the rest user data).
 */
class AndroidAccountManagerHelper(private val accountManager: AccountManager) {

    /**
     * The merged provider's form (`account/AccountComponentProvider` kind 1): the graph's parts the
     * helper is built from there; the AccountManager is the one of [context]'s that it hands here, and
     * no body here reads the others.
     */
    internal constructor(
        accountManager: AccountManager, masterTokenEncrypter: SecretEncryptor, context: Context, eventReporter: EventReporter,
        stashReporter: TextValueReporter, preferenceStorage: PreferenceStorage, clock: Clock, tombstoneManager: NetworkMarker,
        databaseHelper: DatabaseHelper, delayedAccountReporter: ErrorReporter,
    ) : this(accountManager)

    fun getAccountRecords(): List<AccountRecord> =
        accountManager.getAccountsByType(AccountTypeHolder.ACCOUNT_TYPE).map { account -> record(account) }

    /** Adds [account] with [masterToken] and [userData], or, when the AccountManager has it, sets them on it. */
    fun putAccount(account: Account, masterToken: String?, userData: Map<String, String>) {
        if (!accountManager.addAccountExplicitly(account, masterToken, Bundle().apply { userData.forEach(::putString) })) {
            accountManager.setPassword(account, masterToken)
            userData.forEach { (key, value) -> accountManager.setUserData(account, key, value) }
        }
    }

    /** The record the AccountManager keeps for [account], or null when it holds no such account. */
    fun getAccountRecord(account: Account): AccountRecord? =
        if (accountManager.getAccountsByType(account.type).contains(account)) record(account) else null

    /** Keeps [stashBody] as [account]'s stash. */
    fun putStash(account: Account, stashBody: String) {
        accountManager.setUserData(account, KEY_STASH, stashBody)
    }

    /** Takes [account] off the device: at once, or [explicitly] false, through the AccountManager's own removal (which waits for no result here). */
    fun removeAccount(account: Account, explicitly: Boolean) {
        if (explicitly) accountManager.removeAccountExplicitly(account) else accountManager.removeAccount(account, null, null, null)
    }

    /**
     * Takes [account] off the device as [removeAccount] does, and tells [callback] how it ended: a
     * removal the AccountManager refuses, or one that throws, is a failure.
     */
    fun removeAccount(account: Account, explicitly: Boolean, callback: AccountRemovalCallback) {
        val removed = try {
            if (explicitly) {
                accountManager.removeAccountExplicitly(account)
            } else {
                accountManager.removeAccount(account, null, null, null).result.getBoolean(AccountManager.KEY_BOOLEAN_RESULT)
            }
        } catch (exception: Exception) {
            callback.onFailure(exception)
            return
        }
        if (removed) callback.onSuccess() else callback.onFailure(AccountsException())
    }

    private fun record(account: Account) = AccountRecord(
        name = account.name,
        masterToken = accountManager.getPassword(account),
        uid = accountManager.getUserData(account, KEY_UID),
        userInfoBody = accountManager.getUserData(account, KEY_USER_INFO_BODY),
        userInfoMeta = accountManager.getUserData(account, KEY_USER_INFO_META),
        stashBody = accountManager.getUserData(account, KEY_STASH),
        accountType = accountManager.getUserData(account, KEY_ACCOUNT_TYPE),
        affinity = accountManager.getUserData(account, KEY_AFFINITY),
        extraData = accountManager.getUserData(account, KEY_EXTRA_DATA),
    )

    companion object {
        const val KEY_UID = "uid"
        const val KEY_USER_INFO_BODY = "user_info_body"
        const val KEY_USER_INFO_META = "user_info_meta"
        const val KEY_STASH = "stash"
        const val KEY_ACCOUNT_TYPE = "account_type"
        const val KEY_AFFINITY = "affinity"
        const val KEY_EXTRA_DATA = "extra_data"
    }
}
