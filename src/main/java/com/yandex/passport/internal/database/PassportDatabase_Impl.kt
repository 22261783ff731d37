/*
 * Defines schema version 1 of the library's Room database. The open delegate creates the four
 * tables on a new file and drops them by name. The same TABLES list drives invalidation tracking,
 * dropping and clearing, so a table added to createAllTables must also be added there to be
 * tracked and cleared. Both identity hashes are the same constant, and schema validation returns
 * success without looking at the tables.
 */
package com.yandex.passport.internal.database

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * The library's Room database in the shape Room 2.7 generates, with the tables that its DAO bodies
 * (database/diary, database/auth_cookie) read and write: the diary's method and parameter records
 * with the upload each was sent in, the uploads, and the auth cookies kept per uid.
 */
class PassportDatabase_Impl : RoomDatabase() {

    /**
     * Room asks this delegate to build, drop, open and validate the schema; version 1 is given
     * with IDENTITY as both hash arguments.
     */
    override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(1, IDENTITY, IDENTITY) {
        override fun createAllTables(connection: SQLiteConnection) {
            // uploadId is nullable in both diary tables, so a method or parameter row can exist
            // before it belongs to any diary_upload row.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `diary_method` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `issuedAt` INTEGER NOT NULL, `uploadId` INTEGER)")
            connection.execSQL("CREATE TABLE IF NOT EXISTS `diary_parameter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `methodName` TEXT NOT NULL, `value` TEXT NOT NULL, `issuedAt` INTEGER NOT NULL, `uploadId` INTEGER)")
            connection.execSQL("CREATE TABLE IF NOT EXISTS `diary_upload` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uploadedAt` INTEGER NOT NULL)")
            // There is no primary key, so one uid can hold several rows; CookieQuery reads them
            // all back as a list of batches, keyed by the environmentId:uid text.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `auth_cookie` (`uid` TEXT NOT NULL, `cookies` TEXT NOT NULL)")
        }

        override fun dropAllTables(connection: SQLiteConnection) {
            // Drops only the tables in TABLES; IF EXISTS lets a table that is absent be skipped
            // without an error.
            for (table in TABLES) connection.execSQL("DROP TABLE IF EXISTS `$table`")
        }

        override fun onCreate(connection: SQLiteConnection) = Unit

        override fun onOpen(connection: SQLiteConnection) {
            // Starts invalidation tracking on each open, so observers of the listed tables hear
            // about writes.
            internalInitInvalidationTracker(connection)
        }

        override fun onPreMigrate(connection: SQLiteConnection) = Unit

        override fun onPostMigrate(connection: SQLiteConnection) = Unit

        // Every existing schema is accepted as valid; its columns are not compared with the ones
        // created above.
        override fun onValidateSchema(connection: SQLiteConnection) = ValidationResult(true, null)
    }

    override fun createInvalidationTracker() = InvalidationTracker(this, *TABLES)

    /**
     * The false argument tells Room there are no foreign keys, so it deletes the rows of each
     * listed table without a foreign-key pass.
     */
    override fun clearAllTables() = performClear(false, *TABLES)

    private companion object {
        const val IDENTITY = "passport-1"
        // This one list feeds the tracker, dropAllTables and clearAllTables, and it names the same
        // four tables createAllTables creates.
        val TABLES = arrayOf("diary_method", "diary_parameter", "diary_upload", "auth_cookie")
    }
}
