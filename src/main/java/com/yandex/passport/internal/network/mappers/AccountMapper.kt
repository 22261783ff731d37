package com.yandex.passport.internal.network.mappers

import android.accounts.Account
import accounts.AccountTypeHolder
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.AccountRecord
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.UserInfo
import com.yandex.passport.internal.serialization.EnvironmentUidParser
import com.yandex.passport.internal.stash.StashMap
import kotlinx.serialization.json.Json
import com.yandex.passport.data.models.UserInfo as AccountInfo

/**
 * An account as the system account store keeps it ([AccountRecord]) made into the library's
 * [PassportAccount]: its uid from the record's name ("environment:uid") or uid, its account info
 * from the stored user info body, its stash from the stored stash, its master token from the record's. A record without a uid gives null.
 */
class AccountMapper {

    private val json = Json { ignoreUnknownKeys = true }

    fun toPassportAccount(record: AccountRecord): PassportAccount? {
        val name = record.name
        val uid = EnvironmentUidParser.parse(name)
            ?: record.uid?.toLongOrNull()?.let { Uid(Environment.PRODUCTION, it) }
            ?: return null
        val accountInfo = record.userInfoBody?.let { body ->
            runCatching { json.decodeFromString(AccountInfo.serializer(), body) }.getOrNull()
        } ?: AccountInfo(uid = uid.value, displayName = name)
        return PassportAccount(
            name = name,
            uid = uid,
            masterUid = null,
            userInfo = UserInfo(
                uid.value, accountInfo.displayName, accountInfo.displayLogin, accountInfo.hasPassword,
                accountInfo.hasPlus, accountInfo.isChild, accountInfo.nativeDefaultEmail, accountInfo.publicName,
                accountInfo.retrievalTime,
            ),
            account = Account(name, AccountTypeHolder.ACCOUNT_TYPE),
            stash = StashMap.parse(record.stashBody),
            accountInfo = accountInfo,
            masterToken = MasterToken(record.masterToken),
        )
    }

    fun map(record: AccountRecord): PassportAccount? = toPassportAccount(record)
}
