package com.yandex.passport.internal.account

import accounts.AccountTypeHolder
import android.accounts.Account
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.UserInfo
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.stash.StashMap
import kotlinx.serialization.json.Json
import com.yandex.passport.data.models.UserInfo as AccountInfo

/**
 * The current account: the uid kept in [currentAccountStorage], found among the AccountManager's
 * accounts. None when no uid is kept or its account is gone.
 */
class CurrentAccountManager(
    private val currentAccountStorage: CurrentAccountStorage,
    private val accountManagerHelper: AndroidAccountManagerHelper,
) {

    fun getCurrentAccount(): PassportAccount? {
        val uid = currentAccountStorage.preferenceStorage.currentAccountUid ?: return null
        val record = accountManagerHelper.getAccountRecords()
            .firstOrNull { it.uid == uid.value.toString() } ?: return null
        val name = record.name
        return PassportAccount(
            name = name,
            uid = uid,
            masterUid = null,
            userInfo = UserInfo(uid.value, name, null, null, null, null, null, null, 0L),
            account = Account(name, AccountTypeHolder.ACCOUNT_TYPE),
            stash = StashMap(emptyMap()),
        ).let { account ->
            // The account info the record stores (its user info body), when it holds one
            val stored = record.userInfoBody?.let { body ->
                runCatching { json.decodeFromString(AccountInfo.serializer(), body) }.getOrNull()
            }
            if (stored == null) account else account.copy(accountInfo = stored)
        }
    }

    private val json = Json { ignoreUnknownKeys = true }

    fun setCurrentAccount(account: PassportAccount) {
        currentAccountStorage.set(account.uid)
        currentAccountStorage.preferenceStorage.currentAccountName = account.name
    }
}
