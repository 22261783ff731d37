// The library callbacks that R8 merged into app.station.card.TaskWrapper: Compose's snapshot
// observer handle (dispose), a Crashlytics report task's continuation (d), the data transport's
// event store transactions and work initializer (execute) and a cancel listener (onCancel). The
// build has those libraries' own classes where it uses them, so this copy stays out (README, "Files
// out of the build").
package app.station.card

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import app.builders.RecordBuilder
import app.debug.CursorFunction
import app.metrics.CursorReader
import app.transport.TransactionFunction
import java.io.File
import java.util.concurrent.CountDownLatch

    /** Removes the wrapped observer from the shared observer list. */
    internal fun TaskWrapper.dispose() {
        // Reassigns the list field to a copy without the observer while holding the monitor of
        // Y.n_2.b, so other updates under that lock cannot interleave with it.
        val observer = target as kotlin.jvm.internal.p_2
        synchronized(Y.n_2.b) {
            Y.n_2.g = Y.n_2.g.minus(observer)
        }
    }

    /**
     * Type 2 handles a finished report task; any other type only releases the CountDownLatch held
     * in target.
     */
    internal fun TaskWrapper.d(task: V5.i_2): Any? {
        when (type) {
            2 -> {
                // A successful task returns true whether or not the report file's delete succeeds;
                // a failed one calls task.e() and returns false.
                return if (task.g()) {
                    val report = task.f() as Y6.a_2
                    report.b
                    Log.isLoggable("FirebaseCrashlytics", 3)
                    val file: File = report.c
                    if (file.delete()) {
                        file.path
                        Log.isLoggable("FirebaseCrashlytics", 3)
                    } else {
                        file.path
                    }
                    true
                } else {
                    task.e()
                    false
                }
            }
            else -> {
                // Counts the latch down once, so a thread waiting on it can proceed; returns null.
                val latch = target as CountDownLatch
                latch.countDown()
                return null
            }
        }
    }

    internal fun TaskWrapper.execute(): Any? {
        val t1 = target
        when (type) {
            // Reads all dropped-event rows within one transaction, handing the store, the map and
            // the builder to a CursorReader; the result is returned only after the transaction is
            // marked successful.
            17 -> {
                val store = t1 as a5.i_2
                val builder = RecordBuilder(16, false)
                builder.primary = null
                builder.entries = ArrayList<Any?>()
                builder.secondary = null
                builder.text = ""
                val map = HashMap<Any?, Any?>()
                val database: SQLiteDatabase = store.a()
                // The endTransaction in finally pairs with this begin; an exception thrown before
                // setTransactionSuccessful rolls the transaction back.
                database.beginTransaction()
                return try {
                    val result = a5.i_2.n(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        CursorReader(store, map, builder, 6)
                    )
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
            }
            18 -> {
                val store = t1 as a5.i_2
                // Cutoff is store.c.c() minus store.e.d; for example 1,000,000 and 600,000 give
                // 400,000, and rows whose timestamp_ms is below that are counted per
                // transport_name, then deleted.
                val cutoff = store.c.c() - store.e.d
                val database: SQLiteDatabase = store.a()
                database.beginTransaction()
                return try {
                    val args = arrayOf(cutoff.toString())
                    a5.i_2.n(
                        database.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args
                        ),
                        CursorFunction(20, store)
                    )
                    // Uses the same args as the count within the same transaction, so exactly the
                    // counted rows are deleted; the deleted row count is returned.
                    val deleted = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    deleted
                } finally {
                    database.endTransaction()
                }
            }
            19 -> {
                val store = (t1 as Z4.i_2).i as a5.i_2
                val database: SQLiteDatabase = store.a()
                database.beginTransaction()
                try {
                    // Clearing the dropped rows and writing store.c.c() as last_metrics_upload_ms
                    // share one transaction, so either both apply or neither does.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.c.c())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                // Default type: each context that the store's g returns for
                // TransactionFunction(27) is passed to initializer.c.a with 1 and false; an empty
                // result does nothing.
                val initializer = t1 as Z4.k
                @Suppress("UNCHECKED_CAST")
                val contexts = (initializer.b as a5.i_2).g(TransactionFunction(27)) as Iterable<T4.i_2>
                for (context in contexts) {
                    initializer.c.a(context, 1, false)
                }
                return null
            }
        }
    }

    internal fun TaskWrapper.onCancel() {
        // The target must be a Z1.X_2, or the cast throws ClassCastException.
        val cancellable = target as Z1.X_2
        cancellable.a()
    }
