package com.yandex.passport.internal.database

import com.yandex.passport.data.models.ClientTokenData
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.AccountRecord
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.database.tables.TokensTable
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.network.mappers.AccountMapper
import com.yandex.passport.internal.usecase.CookieCipher
import com.yandex.passport.internal.usecase.SecretEncryptor

/**
 * The library's own database beside the system account store, with the tables its readers name:
 * "accounts" (records kept here that the system's list lacks: [accountRecords]), "children" (child
 * accounts by their parent's name; their uids are [uids]) and "tokens" (client tokens by
 * "environmentId:uid", [TokensTable]).
 */
class DatabaseHelper internal constructor(
    context: Context,
    secretEncryptor: SecretEncryptor,
    cookieCipher: CookieCipher,
    accountMapper: AccountMapper,
    flagRepository: FlagRepository,
) : SQLiteOpenHelper(context, "passport.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE accounts (name TEXT PRIMARY KEY, master_token TEXT, uid TEXT, user_info_body TEXT, user_info_meta TEXT, stash TEXT, account_type TEXT, affinity TEXT, extra_data TEXT)")
        db.execSQL("CREATE TABLE children (uid INTEGER, environment INTEGER, parent_name TEXT, is_deleted INTEGER)")
        db.execSQL("CREATE TABLE " + TokensTable.TABLE + " (uid TEXT, client_id TEXT, client_token TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    /** The child accounts' uids. */
    val uids: List<Uid>
        get() = readableDatabase.rawQuery("SELECT uid, environment FROM children", null).use { cursor ->
            val list = ArrayList<Uid>()
            while (cursor.moveToNext()) list.add(Uid(Environment.from(cursor.getInt(1)), cursor.getLong(0)))
            list
        }

    val accountRecords: List<AccountRecord>
        get() = readableDatabase.rawQuery("SELECT * FROM accounts", null).use { cursor ->
            val list = ArrayList<AccountRecord>()
            while (cursor.moveToNext()) {
                list.add(AccountRecord(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3),
                    cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8)))
            }
            list
        }

    /** Keeps [records] (the AccountManager's) in "accounts", each over its row kept before. */
    fun backupAccounts(records: List<AccountRecord>) {
        val db = writableDatabase
        for (record in records) {
            db.insertWithOnConflict("accounts", null, ContentValues().apply {
                put("name", record.name)
                put("master_token", record.masterToken)
                put("uid", record.uid)
                put("user_info_body", record.userInfoBody)
                put("user_info_meta", record.userInfoMeta)
                put("stash", record.stashBody)
                put("account_type", record.accountType)
                put("affinity", record.affinity)
                put("extra_data", record.extraData)
            }, SQLiteDatabase.CONFLICT_REPLACE)
        }
    }

    /** Drops the uid's child row and its stored record. */
    fun delete(uid: Uid) {
        writableDatabase.delete("children", "uid = ? AND environment = ?", arrayOf(uid.value.toString(), uid.environment.id.toString()))
        writableDatabase.delete("accounts", "name = ?", arrayOf("${uid.environment.id}:${uid.value}"))
    }

    /** Keeps [token] as [uid]'s client token for its client, over the one stored before. */
    fun insertClientToken(uid: Uid, token: ClientToken) {
        val key = "${uid.environment.id}:${uid.value}"
        writableDatabase.delete(TokensTable.TABLE, "uid = ? AND client_id = ?", arrayOf(key, token.clientId))
        writableDatabase.insert(TokensTable.TABLE, null, ContentValues().apply {
            put("uid", key)
            put("client_id", token.clientId)
            put("client_token", token.value)
        })
    }

    /** Keeps [members] as the member accounts of the account [userId], over the ones stored before. */
    fun storeMembers(userId: Long, members: List<PassportAccount>) {
        writableDatabase.delete("children", "parent_name = ?", arrayOf(userId.toString()))
        members.forEach { member ->
            writableDatabase.insert("children", null, ContentValues().apply {
                put("uid", member.uid.value)
                put("environment", member.uid.environment.id)
                put("parent_name", userId.toString())
                put("is_deleted", 0)
            })
        }
    }

    /** Keeps a sign-in answer's client token as [uid]'s (`SaveAccountUseCase`). */
    fun saveClientToken(uid: Uid, token: ClientTokenData) =
        insertClientToken(uid, ClientToken(token.value, token.decryptedClientId))

    val tokensDao = Table()

    val childTable = Table()

    /** A table's way into the database. */
    inner class Table {
        fun readableDatabase(): SQLiteDatabase = readableDatabase

        fun writableDatabase(): SQLiteDatabase = writableDatabase

        fun database(): SQLiteDatabase = writableDatabase
    }
}
