/*
 * Binds a CookieBatch into an insert on auth_cookie. The uid becomes its environmentId:uid text
 * key, and the database's cache turns the cookie list into text.
 */
package com.yandex.passport.internal.database.auth_cookie

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

/** The insert adapter of the `auth_cookie` table. */
class AuthCookieDao(private val database: AuthCookieDatabase) : EntityInsertAdapter<CookieBatch>() {

    override fun createQuery() = "INSERT INTO `auth_cookie` (`uid`,`cookies`) VALUES (?,?)"

    override fun bind(statement: SQLiteStatement, entity: CookieBatch) {
        // CookieQuery matches rows by this same key form.
        statement.bindText(1, "${entity.uid.environment.id}:${entity.uid.value}")
        statement.bindText(2, database.cache.toText(entity.cookies))
    }
}
