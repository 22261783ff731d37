package com.yandex.passport.internal.database.tables

/** The client tokens table of [com.yandex.passport.internal.database.DatabaseHelper]. */
object TokensTable {
    const val TABLE = "tokens"

    @JvmField
    val COLUMNS = arrayOf("uid", "client_id", "client_token")
}
