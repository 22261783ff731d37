package app.storage

import android.database.sqlite.SQLiteDatabase

/** Holds the database once it is opened (SchemeStepFunction 8 hands it over); null before. */
class DatabaseOpenHelper {
    var database: SQLiteDatabase? = null
}
