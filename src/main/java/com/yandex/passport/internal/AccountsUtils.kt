package com.yandex.passport.internal

import android.accounts.Account
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.network.mappers.AccountMapper

/** Look-ups over the stored account records, by system account, uid or name. */
object AccountsUtils {

    /** The first record whose name is [account]'s name (or [name]) and, when given, whose uid is [uid]. */
    @JvmStatic
    fun findAccountRecord(
        records: List<AccountRecord>,
        account: Account?,
        uid: String?,
        name: String?,
        accountMapper: AccountMapper,
    ): AccountRecord? = records.firstOrNull { record ->
        (account == null || record.name == account.name) &&
            (name == null || record.name == name) &&
            (uid == null || accountMapper.toPassportAccount(record)?.uid?.value?.toString() == uid)
    }

    /** The first account the mapper makes of [records] with the given [uid] and/or [name]. */
    @JvmStatic
    fun findPassportAccount(
        records: List<AccountRecord>,
        uid: Uid?,
        name: String?,
        accountMapper: AccountMapper,
    ): PassportAccount? = records.asSequence()
        .mapNotNull { accountMapper.toPassportAccount(it) }
        .firstOrNull { (uid == null || it.uid == uid) && (name == null || it.name == name) }
}
