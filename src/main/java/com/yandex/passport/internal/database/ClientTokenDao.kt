package com.yandex.passport.internal.database

import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.database.tables.TokensTable
import com.yandex.passport.internal.entities.ClientToken

/**
 * The stored client tokens of [DatabaseHelper]'s tokens table, by the account ("environmentId:uid",
 * as the table keys them) and the client they were issued to.
 */
class ClientTokenDao(private val databaseHelper: DatabaseHelper) {

    fun getClientToken(uid: Uid, clientId: String): ClientToken? =
        databaseHelper.tokensDao.readableDatabase().query(
            TokensTable.TABLE,
            TokensTable.COLUMNS,
            "uid = ? AND client_id = ?",
            arrayOf("${uid.environment.id}:${uid.value}", clientId),
            null,
            null,
            null,
        ).use { cursor ->
            if (cursor.moveToNext()) ClientToken(cursor.getString(cursor.getColumnIndexOrThrow("client_token")), clientId) else null
        }
}
