package com.yandex.passport.internal.helper

import com.yandex.passport.internal.database.DatabaseHelper

/**
 * What SynchronizedAccountProvider runs before every read of the accounts: the library's database
 * is opened (made on first use), so the records it keeps are there to be read.
 */
class BootstrapHelper(private val databaseHelper: DatabaseHelper) {

    fun bootstrap() {
        databaseHelper.writableDatabase
    }
}
