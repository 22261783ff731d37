// The library code that R8 merged into app.events.DispatchTask: AndroidX concurrent-futures' coroutine
// and executor resolvers (the coroutine constructor and attachCompleter, as WorkManager's launchFuture),
// the data transport library's SQLite event store (apply 4/5 and execute: persist and read events),
// and the metrics SDK's screenshot collector (apply 2). The build has each library once; this stays
// out of the build (README, "Files out of the build").
package app.events

import android.app.ActivityManager
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Base64
import android.util.Log
import androidx.concurrent.futures.CallbackToFutureAdapter
import async.Dispatchable
import async.MigrationAction
import builders.EventRecordBuilder
import mapkit.CancelHandle
import cancellation.CancellationHelper
import collections.CollectionUtils
import collections.CollectionUtils2
import com.yandex.mapkit.RequestPoint
import com.yandex.mapkit.RequestPointType
import com.yandex.mapkit.directions.driving.DrivingSummarySession
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.search.BitmapDownloader
import com.yandex.mapkit.search.BitmapSession
import com.yandex.mapkit.transport.taxi.RideInfoSession
import com.yandex.metrokit.scheme.migration.LegacyLastRoutingRequest
import com.yandex.metrokit.scheme.migration.LegacyStationId
import com.yandex.metrokit.scheme.migration.SchemeUsageMigrationData
import com.yandex.metrokit.scheme.migration.SchemeUsageMigrationSession
import com.yandex.metrokit.scheme_manager.Scheme
import com.yandex.passport.internal.ui.webview.WebViewActivity
import completion.CompletionEmitter
import scheme.listeners.ListenerDisposable
import emitters.SearchCallback
import encoding.PayloadEncoding
import executors.TaskExecutor
import app.parcel.GeoObject2
import guard.Executable
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.screenshot.impl.a0_2
import io.appmetrica.analytics.screenshot.impl.d0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import metrics.DroppedEvent
import metrics.GlobalStats
import metrics.MessageType
import metrics.MetricsReport
import metrics.MetricsWindow
import metrics.SourceMetrics
import metrics.StorageUsage
import metrodata.RecentRoute
import metrodata.SchemeUsage
import metrodata.StationRef
import scheme.storage.MigrationListener
import migration.MigrationService
import persistence.CursorConsumer
import persistence.CursorHandler
import persistence.PersistedEvent
import persistence.StorageConfig
import persistence.TimeWindowReader
import advert.BannerSearchManager
import advert.BitmapListenerAdapter
import advert.PictureId
import priorities.PriorityCodes
import reports.MetricsReportBuilder
import app.driving.summary.DrivingRouterHolder
import app.driving.summary.DrivingSummaryListenerImpl
import routing.RideInfoListener
import routing.TaxiRouterHolder
import runnables.CallbackRunnable
import scheduling.EventScheduler
import sessions.MasterSession
import transport.BackendContext
import transport.EventRecord
import transport.PayloadData
import util.Helpers
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import kotlin.coroutines.CoroutineContext
// (imports that DispatchTaskUncreated.kt held for these pieces)
import android.app.ActivityManager
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.Log
import androidx.concurrent.futures.CallbackToFutureAdapter
import async.Dispatchable
import async.MigrationAction
import builders.EventRecordBuilder
import mapkit.CancelHandle
import cancellation.CancellationHelper
import collections.CollectionUtils
import collections.CollectionUtils2
import com.yandex.mapkit.RequestPoint
import com.yandex.mapkit.RequestPointType
import com.yandex.mapkit.directions.driving.DrivingSummarySession
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.search.BitmapDownloader
import com.yandex.mapkit.search.BitmapSession
import com.yandex.mapkit.transport.taxi.RideInfoSession
import com.yandex.metrokit.scheme.migration.LegacyLastRoutingRequest
import com.yandex.metrokit.scheme.migration.LegacyStationId
import com.yandex.metrokit.scheme.migration.SchemeUsageMigrationData
import com.yandex.metrokit.scheme.migration.SchemeUsageMigrationSession
import com.yandex.metrokit.scheme_manager.Scheme
import completion.CompletionEmitter
import scheme.listeners.ListenerDisposable
import emitters.SearchCallback
import encoding.PayloadEncoding
import executors.TaskExecutor
import app.parcel.GeoObject2
import guard.Executable
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.screenshot.impl.a0_2
import io.appmetrica.analytics.screenshot.impl.d0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import metrics.DroppedEvent
import metrics.GlobalStats
import metrics.MessageType
import metrics.MetricsReport
import metrics.MetricsWindow
import metrics.SourceMetrics
import metrics.StorageUsage
import metrodata.RecentRoute
import metrodata.SchemeUsage
import metrodata.StationRef
import scheme.storage.MigrationListener
import migration.MigrationService
import persistence.CursorConsumer
import persistence.CursorHandler
import persistence.PersistedEvent
import persistence.StorageConfig
import persistence.TimeWindowReader
import advert.BannerSearchManager
import advert.BitmapListenerAdapter
import advert.PictureId
import priorities.PriorityCodes
import reports.MetricsReportBuilder
import app.driving.summary.DrivingRouterHolder
import app.driving.summary.DrivingSummaryListenerImpl
import routing.RideInfoListener
import routing.TaxiRouterHolder
import runnables.CallbackRunnable
import scheduling.EventScheduler
import sessions.MasterSession
import transport.BackendContext
import transport.EventRecord
import transport.PayloadData
import util.Helpers
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap

// The coroutine form of the class (case 0): a context, a start mode and the block to run.
internal class DispatchTaskCoroutineForm(var primary: Any?, var payload: Any?, var extra: Any?, var caseId: Int) {
    /**
     * Builds the case-0 layout: primary holds the coroutine context, payload the start mode and
     * extra the block, which is how attachCompleter's case 0 casts them back. The fields are
     * assigned again after delegating, with the same values.
     */
    constructor(f: CoroutineContext, ea: CoroutineStart, action: suspend CoroutineScope.() -> Any?) : this(f, ea, action, 0) {
        primary = f
        payload = ea
        extra = action
        caseId = 0
    }
}

/**
 * caseId selects the branch in each method: attachCompleter tests 0 against anything else, apply
 * tests 2, 4 and 5 with a fallback, and execute ignores it. Values are read with unchecked casts,
 * so the caseId must match what the caller put in each slot.
 */
internal class DispatchTaskMerged(val primary: Any?, val payload: Any?, val extra: Any?, val caseId: Int) {
    /**
     * Fits CallbackToFutureAdapter's resolver shape: it ties the completer to work it starts and
     * returns an object describing that work, the Job in case 0 and payload's String otherwise.
     */
    fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        if (caseId == 0) {
            // cancel the coroutine's job when the future is cancelled
            val context = primary as CoroutineContext
            // context[Job] is null when the context holds no Job, and the cancel runnable is then
            // built around null.
            val job = context[Job]
            val cancelListener = CallbackRunnable(5, job)
            val updater = AccountsUpdater.INSTANCE
            // The completer runs this runnable on the updater's executor when the future is
            // cancelled, and it is registered before the coroutine launches.
            completer.addCancellationListener(cancelListener, updater)

            // extra must be the suspend block; its outcome reaches the future through
            // CoroutineRunner.
            val runner = CoroutineRunner(extra as suspend CoroutineScope.() -> Any?, completer)
            // The start mode comes from payload, e.g. CoroutineStart.LAZY keeps the block from
            // running until the returned Job is started or joined.
            return CoroutineScope(context).launch(start = payload as CoroutineStart) { runner.run(this) }
        }
        else {
            // run the block on the executor unless the future was cancelled before
            val isCancelled = AtomicBoolean(false)
            // The same AtomicBoolean goes to this cancellation listener and to the task below, so
            // both read one flag across threads.
            val future = IntWrapper(isCancelled, 0)
            val updater = AccountsUpdater.INSTANCE
            completer.addCancellationListener(future, updater)

            val successListener = ChooserContinuation(isCancelled, completer, extra as () -> Any?, 0)

            (primary as TaskExecutor).execute(successListener)
            // payload must be a String; it is returned only after the task has been handed to the
            // executor, whose timing decides when the block runs.
            return payload as String
        }
    }

    /**
     * o1 depends on caseId: an ActivityManager for 2, an SQLiteDatabase for 4, a Cursor for 5 and
     * for any other id. Case 4 returns a row id or -1, case 5 fills payload's list and returns
     * null, and the fallback returns a MetricsReport.
     */
    fun apply(o1: Any?): Any? {
        val m = extra
        if (caseId == 2) {
            return a0_2.a(
                primary as d0_2, payload as a0_2, m as io.appmetrica.analytics.screenshot.impl.m_2, o1 as ActivityManager
            )
        }
        else if (caseId == 4) {
            // persist an event unless the storage is full
            val db = o1 as SQLiteDatabase
            val pmn = primary as CursorHandler
            val page_count_st = pmn.getDb().compileStatement("PRAGMA page_count")
            val pageCount = page_count_st.simpleQueryForLong()
            val pageSize_st = pmn.getDb().compileStatement("PRAGMA page_size")
            val pageSize = pageSize_st.simpleQueryForLong()

            val maxStorageBytes = pmn.config.maxStorageBytes
            // Store size is page size times page count, e.g. 4096-byte pages times 250 pages is
            // 1,024,000 bytes.
            val currentSize = pageSize * pageCount

            // The size is measured before this insert, and reaching the limit exactly already
            // counts as full.
            if (currentSize >= maxStorageBytes) {
                // A full store records one dropped event under the event's transport name and
                // returns -1 without writing anything.
                pmn.recordDroppedEvent(
                1L, MessageType.CACHE_FULL, (payload as EventRecord).transportName)
                return -1L
            }

            // look up the transport context or insert it
            val transportContext = extra as BackendContext
            // findContextId gives null when no row matches; a new row is then inserted with
            // next_request_ms 0 and its row id is used.
            var transportContextId: Long? = CursorHandler.findContextId(db, transportContext)
            if (transportContextId == null) {
                val contentValues = ContentValues()
                contentValues.put("backend_name", transportContext.backendName)
                contentValues.put("priority", PriorityCodes.toInt(transportContext.priority))
                contentValues.put("next_request_ms", 0)
                val extras = transportContext.extras
                if (extras != null) {
                    // Flag 0 is Base64.DEFAULT, which wraps lines every 76 characters; a null
                    // extras leaves the column out.
                    contentValues.put("extras", Base64.encodeToString(extras, 0))
                }
                // SQLiteDatabase.insert returns -1 on failure, and that value is what context_id
                // then gets.
                transportContextId = db.insert("transport_contexts", null, contentValues)
            }

            val h = payload as EventRecord
            val e = h.transportName
            val fVar: PayloadData = h.payload
            val bArr = fVar.bytes

            // Payloads up to maxBlobBytesPerRow bytes inclusive stay in the events row; larger
            // ones leave an empty blob there with inline set false.
            val shouldInlinePayload = bArr.size <= pmn.config.maxBlobBytesPerRow
            val contentValues = ContentValues()
            contentValues.put("context_id", transportContextId)
            contentValues.put("transport_name", e)
            contentValues.put("timestamp_ms", h.eventMillis)
            contentValues.put("uptime_ms", h.uptimeMillis)
            contentValues.put("payload_encoding", fVar.encoding.name)
            contentValues.put("code", h.code)
            contentValues.put("num_attempts", 0)
            contentValues.put("inline", shouldInlinePayload)
            contentValues.put("payload", if (shouldInlinePayload) bArr else ByteArray(0))

            val eventId = db.insert("events", null, contentValues)

            if (!shouldInlinePayload) {
                // a payload too big for one row is stored in chunks
                val maxEventPayloadSize = pmn.config.maxBlobBytesPerRow
                // e.g. 250,000 bytes with a 100,000 limit gives ceil(2.5) = 3 chunks covering
                // [0,100000), [100000,200000) and [200000,250000).
                val numFragments = Math.ceil(bArr.size.toDouble() / maxEventPayloadSize).toInt()
                for (i in 1..numFragments) {
                    val fragmentPayload = Arrays.copyOfRange(bArr, (i - 1) * maxEventPayloadSize, Math.min(i * maxEventPayloadSize, bArr.size))
                    val fragContentValues = ContentValues()
                    fragContentValues.put("event_id", eventId)
                    // sequence_num starts at 1; case 5 reads chunks ordered by it to rebuild the
                    // payload.
                    fragContentValues.put("sequence_num", i)
                    fragContentValues.put("bytes", fragmentPayload)
                    db.insert("event_payloads", null, fragContentValues)
                }
            }

            val metadata = h.metadata
            // Each metadata entry becomes one event_metadata row; keys and values are cast to
            // String, so another type throws after the event row already exists.
            for (entry in Collections.unmodifiableMap(metadata).entries) {
                val metaValues = ContentValues()
                metaValues.put("event_id", eventId)
                metaValues.put("name", entry.key as String)
                metaValues.put("value", entry.value as String)
                db.insert("event_metadata", null, metaValues)
            }
            // Returns the events row id from the insert above, which the chunk and metadata rows
            // also reference.
            return eventId
        }
        else if (caseId == 5) {
            // read the stored events of a transport context
            val cursor = o1 as Cursor
            val pmn = primary as CursorHandler
            val requests = payload as ArrayList<Any?>
            val transportContext = extra as BackendContext

            while (cursor.moveToNext()) {
                val eventId = cursor.getLong(0)
                val inlinePayloadInt = cursor.getInt(7)
                val isInline = inlinePayloadInt != 0

                val builder = EventRecordBuilder()
                builder.metadata = HashMap()
                // A null transport name throws, leaving events from earlier rows already in
                // payload's list.
                builder.transportName = cursor.getString(1) ?: throw NullPointerException("Null transportName")
                builder.eventMillis = cursor.getLong(2)
                builder.uptimeMillis = cursor.getLong(3)

                if (isInline) {
                    val encoding = cursor.getString(4)
                    // A null encoding column falls back to CursorHandler.DEFAULT_ENCODING; the
                    // chunked branch does the same.
                    val encodingInstance = if (encoding == null) CursorHandler.DEFAULT_ENCODING else PayloadEncoding(encoding)
                    builder.payload = PayloadData(encodingInstance, cursor.getBlob(5))
                }
                else {
                    // the payload is stored in chunks in another table
                    val encoding = cursor.getString(4)
                    val encodingInstance = if (encoding == null) CursorHandler.DEFAULT_ENCODING else PayloadEncoding(encoding)
                    // Chunks come back ordered by sequence_num, so appending them in order
                    // restores the bytes case 4 split up; with no chunk rows the payload is empty.
                    val payloadsCursor = pmn.getDb().query(
                        "event_payloads",
                        arrayOf("bytes"),
                        "event_id = ?",
                        arrayOf(eventId.toString()),
                        null, null, "sequence_num")
                    val bytes: ByteArray
                    try {
                        val bytesList = ArrayList<ByteArray>()
                        var totalSize = 0
                        while (payloadsCursor.moveToNext()) {
                            val fragmentBytes = payloadsCursor.getBlob(0)
                            bytesList.add(fragmentBytes)
                            totalSize += fragmentBytes.size
                        }
                        // Sizes are summed first, then each chunk is copied at its running offset,
                        // e.g. chunks of 100000, 100000 and 50000 bytes land at 0, 100000 and
                        // 200000.
                        bytes = ByteArray(totalSize)
                        var offset = 0
                        for (i in 0 until bytesList.size) {
                            val a = bytesList[i]
                            System.arraycopy(a, 0, bytes, offset, a.size)
                            offset += a.size
                        }
                    } finally {
                        // Closing in finally releases the chunk cursor even if reading throws.
                        payloadsCursor.close()
                    }
                    builder.payload = PayloadData(encodingInstance, bytes)
                }

                // A NULL code column leaves code unset on the builder.
                if (!cursor.isNull(6)) {
                    builder.code = cursor.getInt(6)
                }

                val event = builder.build()
                // Every event is paired with its row id and the single transport context from
                // extra.
                val request = PersistedEvent(eventId, transportContext, event)
                requests.add(request)
            }
        }
        else {
            // collect the dropped events per log source into the metrics report
            val cursor = o1 as Cursor
            val store = primary as CursorHandler
            // Rows are read as log source, reason number and period start; the map in payload
            // groups them by source and is filled in place.
            val map = payload as HashMap<String, ArrayList<Any?>>

            while (cursor.moveToNext()) {
                val email = cursor.getString(0)
                val reasonNum = cursor.getInt(1)
                var dropReason = MessageType.REASON_UNKNOWN
                // 0 and numbers outside 1 to 6 give REASON_UNKNOWN; only the outside numbers also
                // log a warning.
                if (reasonNum != 0) {
                    if (reasonNum == 1) dropReason = MessageType.MESSAGE_TOO_OLD
                    else if (reasonNum == 2) dropReason = MessageType.CACHE_FULL
                    else if (reasonNum == 3) dropReason = MessageType.PAYLOAD_TOO_BIG
                    else if (reasonNum == 4) dropReason = MessageType.MAX_RETRIES_REACHED
                    else if (reasonNum == 5) dropReason = MessageType.INVALID_PAYLOD
                    else if (reasonNum == 6) dropReason = MessageType.SERVER_ERROR
                    else {
                        Helpers.warn("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", reasonNum)
                    }
                }
                val periodStartMs = cursor.getLong(2)
                // A source seen for the first time gets an empty list, so its later rows append to
                // it.
                if (!map.containsKey(email)) {
                    map[email] = ArrayList()
                }
                map[email]!!.add(DroppedEvent(periodStartMs, dropReason))
            }

            // Each source becomes one SourceMetrics appended to the builder's list in the map's
            // iteration order, which a HashMap does not fix.
            val it = map.entries.iterator()
            val f = extra as MetricsReportBuilder
            while (it.hasNext()) {
                val entry = it.next()
                val defaultCount = SourceMetrics.defaultCount
                ArrayList<Any?>()
                val tMs = entry.key
                val reason = Collections.unmodifiableList(entry.value)
                (f.sourceMetrics as ArrayList<Any?>).add(SourceMetrics(tMs, reason))
            }

            val clock = store.clock
            val monotonicClock_now = clock.getTime()
            val database = store.getDb()
            // endTransaction in finally commits only if setTransactionSuccessful was reached; a
            // failing read rolls back and the exception leaves apply.
            database.beginTransaction()
            val window: MetricsWindow
            try {
                val lastMetricsUploadTimeKey = "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1"
                val cursor_fg = database.rawQuery(lastMetricsUploadTimeKey, arrayOf<String>())
                // The reader gets the store clock's current time along with the cursor, and its
                // MetricsWindow becomes the report's window.
                window = CursorHandler.readCursor(cursor_fg, TimeWindowReader(monotonicClock_now)) as MetricsWindow
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
            f.window = window

            val pageCount = store.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong()
            // Same size formula as case 4: page size times page count.
            val currentSize_t = store.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount
            // The reported maximum comes from StorageConfig.DEFAULT.
            val maxStorageBytes = StorageConfig.DEFAULT.maxStorageBytes
            val f_k = StorageUsage(currentSize_t, maxStorageBytes)
            f.globalStats = GlobalStats(f_k)
            f.appNamespace = store.packageNameProvider.get() as String
            // The report takes window, stats and namespace from the builder and an unmodifiable
            // view of its source list.
            return MetricsReport(f.window as MetricsWindow, Collections.unmodifiableList(f.sourceMetrics as ArrayList<Any?>), f.globalStats as GlobalStats, f.appNamespace as String)
        }
        // Only case 5 gets here, since cases 2, 4 and the fallback all return earlier.
        return null
    }

    /**
     * Ignores caseId: primary is the scheduler, payload the transport context and extra the event.
     */
    fun execute(): Any? {
        // store the event in a transaction, then schedule its upload
        val scheduler = primary as EventScheduler
        val p2 = scheduler.eventStore as CursorHandler
        val context_transportContext_1 = payload as BackendContext
        val event_1 = extra as EventRecord
        // Log level 3 is Log.DEBUG, checked under the TRuntime.SQLiteEventStore tag.
        if (Log.isLoggable("TRuntime." + "SQLiteEventStore", 3)) {
            val b = StringBuilder("Storing event with priority=")
            b.append(context_transportContext_1.priority)
        }
        // The event goes in as DispatchTask's payload and the context as extra, the slots apply's
        // case 4 reads, and the task is passed to runInTransaction.
        val eventId = p2.runInTransaction(DispatchTask(p2, event_1, context_transportContext_1, 4)) as Long
        // Scheduling follows the stored write, so it is requested only once runInTransaction has
        // returned; if that call throws, nothing is scheduled.
        scheduler.workScheduler.schedule(context_transportContext_1, 1, false)
        return null
    }
}
