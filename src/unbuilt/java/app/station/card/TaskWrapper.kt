package app.station.card

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import app.advert.ExpiryMapper
import app.builders.RecordBuilder
import app.debug.CursorFunction
import app.debug.DebugPanelAction
import app.metrics.CursorReader
import app.reactive.MultiCaseFunction
import app.settings.SchemeWindowActionAdapter
import app.transfer.ui.ItemFunction
import app.transport.TransactionFunction
import java.io.File
import java.util.concurrent.CountDownLatch
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Callback wrapper for several single-method interfaces; [type] selects the behaviour
 * and [target] holds the wrapped object.
 */
class TaskWrapper(
    val type: Int,
    val target: Any?,
) :
    Function<Any?, Any?>,
    V5.a_2,
    u9.w_2,
    Consumer<Any?>,
    p1.b_2,
    b5.b_2 {

    /**
     * Type 1 matches no numbered case, so every callback except dispose takes its else branch with
     * this observer as target.
     */
    constructor(observer: (Any?, Any?) -> Any?) : this(1, observer)

    /** Removes the wrapped observer from the shared observer list. */
    fun dispose() {
        val observer = target as kotlin.jvm.internal.p_2
        // The field is read, reduced and reassigned under the shared lock; without it, concurrent
        // removals could overwrite each other's result.
        synchronized(Y.n_2.b) {
            Y.n_2.g = Y.n_2.g.minus(observer)
        }
    }

    /**
     * Each type value fixes which interface target must implement; a mismatch throws
     * ClassCastException at the cast.
     */
    override fun accept(value: Any?) {
        when (type) {
            10,
            11 -> {
                val action = target as ItemFunction
                action.invoke(value)
            }
            12,
            13,
            15 -> {
                val routedFunction = target as MultiCaseFunction
                routedFunction.invoke(value)
            }
            25 -> {
                val newCard = target as DebugPanelAction
                newCard.invoke(value)

            }
            else -> {
                val unaryFunction = target as DebugPanelAction
                unaryFunction.invoke(value)
            }

        }
    }

    override fun apply(p0: Any): Any? {
        when (type) {
            // Type 0 discards the mapper's result and always returns Unit.
            0 -> {
                val valueMapper = target as ValueMapper
                valueMapper.invoke(p0)
                return Unit
            }
            5 -> {
                val placeTemplateLoader = target as ValueMapper
                return placeTemplateLoader.invoke(p0)
            }
            6 -> {
                val computableParameters = target as MultiCaseFunction
                return computableParameters.invoke(p0)
            }
            7 -> {
                val referatProvider = target as ExpiryMapper
                return referatProvider.invoke(p0)
            }
            8,
            9 -> {
                val localeManager = target as ValueMapper
                return localeManager.invoke(p0)
            }
            14 -> {
                val nWebPageInfo = target as MultiCaseFunction
                return nWebPageInfo.invoke(p0)
            }
            21,
            23,
            28 -> {
                val portalActionsFactory = target as SchemeWindowActionAdapter
                return portalActionsFactory.invoke(p0)
            }
            22,
            24,
            27 -> {
                val resolutionProvider = target as DebugPanelAction
                return resolutionProvider.invoke(p0)
            }
            else -> {
                val authActionsFactory = target as ValueMapper
                return authActionsFactory.invoke(p0)
            }
        }
    }

    /**
     * Type 2 returns true only for a successful task and then deletes the report's file; the
     * delete result only decides which branch runs. Other types count the latch down once and
     * return null, however the task ended.
     */
    override fun d(task: V5.i_2): Any? {
        when (this.type) {
            2 -> {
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
                    // The failure is read but not rethrown; the result is just false.
                    task.e()
                    false
                }
            }
            else -> {
                val latch = target as CountDownLatch
                latch.countDown()
                return null
            }
        }
    }

    override fun execute(): Any? {
        val t1 = target
        when (type) {
            17 -> {
                val store = t1 as a5.i_2
                val builder = RecordBuilder(16, false)
                builder.primary = null
                builder.entries = ArrayList<Any?>()
                builder.secondary = null
                builder.text = ""
                val map = HashMap<Any?, Any?>()
                val database: SQLiteDatabase = store.a()
                // The query and its commit share one transaction; endTransaction in finally rolls
                // back if reading throws before setTransactionSuccessful.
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
                // Cutoff is the current time minus store.e.d, e.g. 1,000,000 - 600,000 = 400,000;
                // rows older than that are purged.
                val cutoff = store.c.c() - store.e.d
                val database: SQLiteDatabase = store.a()
                database.beginTransaction()
                return try {
                    val args = arrayOf(cutoff.toString())
                    // The per-transport counts are read before the delete in the same transaction,
                    // so they cover exactly the rows removed. The deleted row count is returned.
                    a5.i_2.n(
                        database.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args
                        ),
                        CursorFunction(20, store)
                    )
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
                    // Clearing the dropped-event rows and stamping the upload time commit together
                    // or not at all.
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

    override fun onCancel() {
        val cancellable = target as Z1.X_2
        cancellable.a()
    }
}
