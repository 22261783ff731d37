package com.yandex.passport.internal.core.accounts

import accounts.AccountTypeHolder
import android.accounts.Account
import com.yandex.passport.internal.AccountRecord
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.analytics.AnalyticsFromValueParams
import kotlinx.serialization.json.Json
import com.yandex.passport.data.models.UserInfo as AccountInfo

/**
 * Keeps signed-in accounts in the AccountManager: its master token as the password, its uid, account
 * info and stash as user data (what [AndroidAccountManagerHelper] reads back). A known account is updated.
 */
class AccountsSaver(private val androidAccountManagerHelper: AndroidAccountManagerHelper) {

    /**
     * Saves [account] and returns it as saved (with its system account). [from] and [notify] (tell the
     * accounts' listeners) are what its callers hand in; no listener or report of a save is in the build.
     */
    fun saveAccount(account: PassportAccount, from: AnalyticsFromValueParams, notify: Boolean): PassportAccount {
        val systemAccount = Account(account.name, AccountTypeHolder.ACCOUNT_TYPE)
        androidAccountManagerHelper.putAccount(
            systemAccount,
            account.masterToken.value,
            mapOf(
                AndroidAccountManagerHelper.KEY_UID to account.uid.value.toString(),
                AndroidAccountManagerHelper.KEY_USER_INFO_BODY to Json.encodeToString(AccountInfo.serializer(), account.accountInfo),
                AndroidAccountManagerHelper.KEY_STASH to account.stash.body,
            )
        )
        return account.copy(account = systemAccount)
    }

    /** Puts a stored [record] back into the AccountManager as it stands (the delayed accounts' repair). */
    fun save(record: AccountRecord, from: AnalyticsFromValueParams, notify: Boolean) {
        androidAccountManagerHelper.putAccount(
            Account(record.name, AccountTypeHolder.ACCOUNT_TYPE),
            record.masterToken,
            listOf(
                AndroidAccountManagerHelper.KEY_UID to record.uid,
                AndroidAccountManagerHelper.KEY_USER_INFO_BODY to record.userInfoBody,
                AndroidAccountManagerHelper.KEY_USER_INFO_META to record.userInfoMeta,
                AndroidAccountManagerHelper.KEY_STASH to record.stashBody,
                AndroidAccountManagerHelper.KEY_ACCOUNT_TYPE to record.accountType,
                AndroidAccountManagerHelper.KEY_AFFINITY to record.affinity,
                AndroidAccountManagerHelper.KEY_EXTRA_DATA to record.extraData,
            ).mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
        )
    }

    fun saveAccounts(accounts: List<PassportAccount>): List<PassportAccount> =
        accounts.map { saveAccount(it, AnalyticsFromValueParams.EMPTY, true) }
}
