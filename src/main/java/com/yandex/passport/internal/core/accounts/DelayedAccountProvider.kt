package com.yandex.passport.internal.core.accounts

import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.AccountRecord
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.network.mappers.AccountMapper
import com.yandex.passport.internal.serialization.EnvironmentUidParser

/**
 * Работа с аккаунтами, которые сохранены в нашей БД, но не попали в лист аккаунтов андроида.
 */
class DelayedAccountProvider(
    private val databaseHelper: DatabaseHelper,
    private val accountMapper: AccountMapper
) {

    /**
     * @param androidAccounts - аккаунты андроида (хэлпера)
     * @return вернёт AccountRecord аккаунта, который есть в БД а в листе аккаунтов - нет (!)
     */
    fun findAccountsExcluding(androidAccounts: List<AccountRecord>): List<AccountRecord> {
        // The name is built as "environment:value" and must match the AccountRecord name format,
        // or nothing is found.
        val childAccountNames =
            databaseHelper.uids
                .map { "${it.environment.id}:${it.value}" }
        // пытаемся достать аккаунт, которые есть в БД но нет в аккаунтах хэлпера
        return databaseHelper.accountRecords.filter { it.name in childAccountNames }
            .filterNot { account -> androidAccounts.any { it.name == account.name } }
    }

    /**
     * @param androidAccounts - аккаунты андроида (хэлпера)
     * @return вернёт аккаунты, сохранённые в БД и отсутствующие в андроиде;
     * uid аккаунтов, которые уже есть в андроиде, удаляются из БД
     */
    fun takeDelayedAccounts(androidAccounts: List<AccountRecord>): List<PassportAccount> {
        val childAccountNames =
            databaseHelper.uids
                .map { "${it.environment.id}:${it.value}" }
        val uidAndroidAccounts =
            mutableListOf<Uid>()
        val nonAndroidAccounts =
            mutableListOf<String>()
        childAccountNames.forEach { accountName ->
            if (androidAccounts.any { it.name == accountName }) {
                // A name that fails to parse back into a Uid is skipped: it is neither deleted
                // from the DB nor returned.
                EnvironmentUidParser.parse(accountName)?.let { uidAndroidAccounts.add(it) }
            } else {
                nonAndroidAccounts.add(accountName)
            }
        }
        // Uids are deleted before the records are read below; only names that are missing from
        // Android are kept.
        uidAndroidAccounts.forEach {
            databaseHelper.delete(it)
        }
        // Records the mapper returns null for are dropped, so the result can be shorter than the
        // list of delayed names.
        return databaseHelper.accountRecords.filter { it.name in nonAndroidAccounts }.mapNotNull { accountMapper.map(it) }
    }
}
