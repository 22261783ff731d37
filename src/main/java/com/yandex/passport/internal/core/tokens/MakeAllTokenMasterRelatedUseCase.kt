package com.yandex.passport.internal.core.tokens

import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.database.tables.TokensTable

/**
 * Keeps only the client tokens that belong to a master token: the rows of [TokensTable] whose
 * account ("environmentId:uid") is gone or holds no master token are dropped (the library's start
 * runs it, `MakeAllTokenMasterRelatedRunner`).
 */
class MakeAllTokenMasterRelatedUseCase(
    private val databaseHelper: DatabaseHelper,
    private val accountsRetriever: SynchronizedAccountProvider,
) {
    suspend fun run() {
        val related = accountsRetriever.getAccount().getAllAccounts()
            .filter { it.masterToken.value != null }
            .map { "${it.uid.environment.id}:${it.uid.value}" }
        val database = databaseHelper.writableDatabase
        val keys = database.query(true, TokensTable.TABLE, arrayOf("uid"), null, null, null, null, null, null).use { cursor ->
            buildList { while (cursor.moveToNext()) cursor.getString(0)?.let(::add) }
        }
        keys.filterNot { it in related }.forEach { key ->
            database.delete(TokensTable.TABLE, "uid = ?", arrayOf(key))
        }
    }
}
