package app.rx

import android.database.sqlite.SQLiteDatabase
import java.util.concurrent.Callable

/**
 * The older scheme store's database (scheme/storage/DatabaseHolder): opened by [opener] once, on
 * first use. R8's source; kind 1 is the one made.
 */
class RxDatabaseSource(private val opener: Callable<*>, private val kind: Int) {
    val database: SQLiteDatabase by lazy { opener.call() as SQLiteDatabase }
}
