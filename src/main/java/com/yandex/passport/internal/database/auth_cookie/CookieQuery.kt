package com.yandex.passport.internal.database.auth_cookie

import androidx.sqlite.SQLiteConnection
import com.yandex.passport.common.core.Uid

/**
 * The reads of the `auth_cookie` table for one uid, by kind: 0 its batches in stored order, 1 how
 * many there are; kind 2 deletes them (the count deleted).
 */
class CookieQuery(private val database: AuthCookieDatabase, private val uid: Uid, private val kind: Int) : (SQLiteConnection) -> Any {

    override fun invoke(connection: SQLiteConnection): Any {
        val statement = connection.prepare(
            when (kind) {
                0 -> "SELECT cookies FROM auth_cookie WHERE uid = ?"
                2 -> "DELETE FROM auth_cookie WHERE uid = ?"
                else -> "SELECT COUNT(*) FROM auth_cookie WHERE uid = ?"
            }
        )
        try {
            statement.bindText(1, "${uid.environment.id}:${uid.value}")
            if (kind == 2) {
                statement.step()
                return Unit
            }
            if (kind != 0) return if (statement.step()) statement.getLong(0).toInt() else 0
            val batches = ArrayList<CookieBatch>()
            while (statement.step()) batches.add(CookieBatch(uid, database.cache.fromText(statement.getText(0))))
            return batches
        } finally {
            statement.close()
        }
    }
}
