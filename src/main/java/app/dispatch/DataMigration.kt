package app.dispatch

/**
 * One change of a store's stored value, run once, before the value is first seen, where
 * [shouldMigrate] says so; [cleanUp] after all ran (the store's migrations, j.a_2.i, run them).
 */
interface DataMigration {
    suspend fun shouldMigrate(currentData: Any?): Boolean

    suspend fun migrate(currentData: Any?): Any?

    suspend fun cleanUp()
}
