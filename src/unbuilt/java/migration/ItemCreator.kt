package migration

import core.MigrationException
import sqlconnection.SqlDatabase
import sqldriver.DriverConnection
import supportsql.SupportDatabase

/**
 * Базовый класс шага миграции базы данных
 * с версии `startVersion` на версию `endVersion`.
 */
abstract class ItemCreator(
    @JvmField val startVersion: Int,
    @JvmField val endVersion: Int,
) {
    /**
     * Runs the migration. By default only a [DriverConnection] is supported,
     * and the work is passed on to the database it wraps.
     *
     * @param connection The SQLite connection.
     */
    open fun migrate(connection: SqlDatabase) {
        // Only a DriverConnection can be unwrapped here; any other connection fails unless a
        // subclass overrides this overload.
        if (connection !is DriverConnection) throw MigrationException(
            "Migration functionality with a provided SQLiteDriver requires overriding the" +
                " migrate(SQLiteConnection) function.",
            0
        )
        // The SupportDatabase overload throws by default, so a subclass must override at least one
        // of the two.
        migrate(connection.database)
    }

    /**
     * Runs the migration. Must be overridden.
     *
     * @param db The database instance.
     */
    open fun migrate(db: SupportDatabase): Unit = throw MigrationException(
        "Migration functionality with a SupportSQLiteDatabase (without a provided SQLiteDriver)" +
            " requires overriding the migrate(SupportSQLiteDatabase) function.",
        0
    )
}
