// Served libraries' code that R8 merged into app.dispatch2.DispatchingListener (a second copy:
// the build has each library once): the data transport library's event store (apply over a
// SQLiteDatabase, execute 10 and the rest), Firebase's component factories (e), WorkManager's
// RxWorker and executeAsync futures (b), the Fragment library's animator cancel (onCancel), the
// analytics SDK's activation barrier (onWaitFinished), the metrics SDK's service start and
// responsiveness tracker (run, get) and the layout SDK's stored values (readStoredValue). They
// stay out of the build (README, "Files out of the build").
package app.dispatch2

import A7.a_2
import A7.d_2
import A7.f_2

import a5.h_2

import android.animation.Animator
import android.content.Context
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Trace
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.work.RxWorker

import com.yandex.metrokit.scheme_manager.SchemeAlertsManager
import com.yandex.passport.R
import com.yandex.passport.internal.analytics.u_2
import com.yandex.passport.internal.properties.i_2
import com.yandex.passport.internal.ui.SocialApplicationBindActivity
import com.yandex.passport.internal.ui.authsdk.B_2
import com.yandex.passport.internal.ui.authsdk.k
import com.yandex.passport.internal.ui.browser.SocialBrowserActivity
import com.yandex.passport.sloth.S_2
import com.yandex.passport.sloth.Z_2
import com.yandex.passport.sloth.ui.I_2
import com.yandex.pulse.ApplicationParams
import com.yandex.pulse.PulseService
import com.yandex.pulse.mvi.tracker.ResponsivenessTracker

import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.impl.Ug_2
import io.appmetrica.analytics.impl.xa_2

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONException

import t1.a0_2
import t1.b0_2
import t1.c0_2
import t1.d0_2
import t1.l0_2
import t1.r_2
import kotlin.Pair
import io.reactivex.functions.BiFunction
import io.reactivex.Single
import kotlin.Lazy

// One class backing many single-method callbacks; [kind] selects the behaviour where a callback has several.
internal class DispatchingListenerMerged(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
) : S6.e_2, Na.j_2, X0.j_2, BiFunction<Any?, Any?, Any?>, t7.a_2, p1.b_2, b5.b_2, a5.g_2, Ib.b_2,
    com.yandex.passport.legacy.lx.a_2, com.yandex.passport.legacy.lx.d_2, r_2, V5.e_2, Da.b_2, Ba.a_2,
    Na.c_2, Na.l_2, ActivationBarrierCallback {

    /**
     * Secondary constructor that takes second first and fills the same three fields as the primary
     * one.
     */
    constructor(second: Any?, first: String?, kind: Int) : this(first, kind, second)

    /**
     * Reads a batch in three phases. First come events for the transport context, up to the
     * configured maximum; then the other priorities fill the remaining room; then each event's
     * metadata rows are attached. The list returned is the one from the first call to h, extended
     * and edited in place.
     */
    override fun apply(o: Any?): Any? {
        val sQLiteDatabase = o as SQLiteDatabase
        val eventStore = first as a5.i_2
        val storeConfig = eventStore.e
        val maxBatchSize = storeConfig.b
        val transportContext = second as T4.i_2

        val events = eventStore.h(sQLiteDatabase, transportContext, maxBatchSize)

        // Every priority except the context's own is asked for at most the room still left. For
        // example, with a maximum of 100 and 70 events already found, the next priority is asked
        // for 30, and once the batch is full the loop stops.
        for (priority in Q4.c_2.values()) {
            if (priority != transportContext.c) {
                val batchDecreaseSize = maxBatchSize - events.size
                if (batchDecreaseSize <= 0) {
                    break
                }
                events.addAll(eventStore.h(sQLiteDatabase, transportContext.b(priority), batchDecreaseSize))
            }
        }

        //Phase2: query events metadata
        val map: MutableMap<Long?, MutableSet<h_2?>?> = HashMap<Long?, MutableSet<h_2?>?>()

        // Builds a clause such as "event_id IN (4,7,9)" by putting a comma only between ids, never
        // after the last one.
        val sb = StringBuilder()
        sb.append("event_id")
        sb.append(" IN (")
        for (j in 0..<events.size) {
            sb.append((events[j] as a5.b_2).a)
            if (j < (events.size - 1)) {
                sb.append(',')
            }
        }
        sb.append(')')

        // The cursor columns follow the projection order: 0 is event_id, 1 is name and 2 is value.
        // use closes the cursor even when reading throws.
        sQLiteDatabase.query(
            "event_metadata",
            arrayOf<String?>("event_id", "name", "value"),
            sb.toString(),
            null,
            null,
            null,
            null
        ).use { cursor ->
            while (cursor.moveToNext()) {
                val eventId = cursor.getLong(0)
                // Groups the rows by event id, creating each set the first time its id appears.
                var metaSet: MutableSet<h_2?>? = map[eventId]
                if (metaSet == null) {
                    metaSet = HashSet<h_2?>()
                    map[eventId] = metaSet
                }
                metaSet.add(h_2(cursor.getString(1), cursor.getString(2)))
            }
        }

        //Phase3: merge events and metadata
        val li = (events as MutableList<Any?>).listIterator()
        while (li.hasNext()) {
            val eventBuilder = li.next() as a5.b_2
            // Events without metadata keep their original entry. Each of the others is replaced
            // through the iterator by a new entry with the same id and b, plus every name/value
            // pair added to the builder taken from c.
            if (!map.containsKey(eventBuilder.a)) {
                continue
            }
            val jsonBuilder = eventBuilder.c.c()
            val eventId = eventBuilder.a

            for (meta in map[eventId]!!) {
                jsonBuilder.C(meta!!.a, meta.b)
            }

            li.set(a5.b_2(eventId, eventBuilder.b, jsonBuilder.K()))
        }

        return events
    }

    /**
     * Kind 0 combines the String in first with a value computed from the Context that the
     * container supplies. Every other kind runs the factory of the component in second inside a
     * trace section named by first.
     */
    override fun e(container: d7.b_2): Any? {
        when (kind) {
            0 -> {
                val context = container.a(Context::class.java) as Context?
                val version = (second as f_2).a(context)
                return a_2(first as String?, version)
            }

            else -> {
                val sectionName = first as String?
                val componentName = second as S6.b_2
                // endSection sits in finally so that begin and end stay paired even when the
                // factory throws; both run on the same thread.
                try {
                    Trace.beginSection(sectionName)
                    return componentName.f.e(container)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }

    override fun execute(): Any? {
        when (kind) {
            10 -> {
                val eventStore = (first as Z4.i_2).c as a5.i_2
                val eventIds = second as Iterable<*>
                // An empty id collection compiles no statement and returns null straight away.
                if (eventIds.iterator().hasNext()) {
                    val sQueryBuilder =
                        "DELETE FROM events WHERE _id in " + a5.i_2.m(eventIds)

                    eventStore.a().compileStatement(sQueryBuilder).execute()
                }
                return null
            }

            else -> {
                val uploader = first as Z4.i_2
                // Each entry pairs a String key with an Int count, and k is called once per key
                // with the INVALID_PAYLOD reason.
                for (entry in (second as HashMap<*, *>).entries) {
                    val count = (entry.value as Int).toLong()
                    val reason = W4.c_2.INVALID_PAYLOD
                    val key = entry.key as String?
                    (uploader.i as a5.i_2).k(count, reason, key)
                }
                return null
            }
        }
    }

    override fun run(): ua.b_2? {
        return PulseService.b(
            first as PulseService,
            second as ApplicationParams
        )
    }

    /**
     * Kind 4 wraps the worker's background executor as a scheduler and applies it to the Single in
     * second. It then applies the task executor as a second scheduler and hands the completer to
     * the final subscription.
     */
    override fun b(completer: X0.i_2): Any? {
        when (kind) {
            4 -> {
                val worker = first as RxWorker
                val backgroundExecutor = worker.backgroundExecutor
                val backgroundScheduler = eb.j_2(backgroundExecutor)
                val single = second as Single<Any?>
                val subscribed: Single<Any?> = cb.o_2(single, backgroundScheduler, 1)
                val taskExecutor = (worker.taskExecutor as r7.f_2).c as S2.i_2
                subscribed.e(eb.j_2(taskExecutor)).g(Bh.n_2(4, completer))
                return "converted single to future"
            }

            else -> {
                // The else kind runs the block in second on the executor in first. The same
                // AtomicBoolean is given to the cancel listener on the completer's future and to
                // the task, which ties the future's cancellation to the task.
                val cancelled = AtomicBoolean(false)
                val cancelListener = J2.p_2(cancelled, 1)
                val directExecutor = J2.j_2.INSTANCE
                val future = completer.c
                // When the completer has no future, no listener is registered, but the task is
                // still executed.
                future?.c(cancelListener, directExecutor)
                val task = J2.q_2(cancelled, completer, second as () -> Any?, 1)
                (first as Executor).execute(task)
                return Unit
            }
        }
    }

    /**
     * Resolves the stored value named "stored_value_" followed by str. Models already in the
     * in-memory map are used directly, the rest are read through the model's C and then added to
     * the map, and every error goes to the sink in second. The chosen model's JSON is then checked
     * for expiry and type before it is converted.
     */
    fun readStoredValue(str: String): Any? {
        val context: d7.b_2 = first as d7.b_2
        val storedValueDeclarationSink =
            second as w9.c_2

        val storageService = context.e as x4.j_2
        val storedValueName: String = "stored_value_".plus(str)
        val storageRequestExecutor = (storageService.c as Lazy<*>).value

        val storedValueModels = storageRequestExecutor as ka.m_2

        val allStoredValuesBuilders: List<*> =
            r8.e_2.I(storedValueName)
        val storedValuesModelsResult: ka.n_2
        // An empty list skips all lookups and uses the shared ka.n_2.c result.
        if (!allStoredValuesBuilders.isEmpty()) {
            val unknownModels =
                sb.o_2.l1(allStoredValuesBuilders)
            val storedValuesIdsCache: MutableList<Any?> =
                ArrayList<Any?>(allStoredValuesBuilders.size)
            val map = storedValueModels.b

            // Entries found in the map go to the cache list and are removed from the unknown set,
            // so only ids missing from the map are read from storage.
            for (id in allStoredValuesBuilders) {
                val name = id as String?
                val storedValueBuilder = map[name] as oa.b_2?
                if (storedValueBuilder != null) {
                    storedValuesIdsCache.add(storedValueBuilder)
                    unknownModels.remove(name)
                }
            }
            var values: List<*> = emptyList<Any?>()
            if (unknownModels.isEmpty()) {
                storedValuesModelsResult = ka.n_2(
                    storedValuesIdsCache,
                    values
                )
            } else {
                val errors: MutableList<Any?> = ArrayList<Any?>()
                val model = storedValueModels.a
                val tag: String = "Read raw jsons with ids: " + unknownModels
                val exceptions: MutableList<Any?> = ArrayList<Any?>()

                // SQLException and IllegalStateException are turned into errors instead of being
                // thrown. values then stays empty, and only the cached entries are used.
                try {
                    values = model.C(unknownModels)
                } catch (e: SQLException) {
                    exceptions.add(ka.j_2.j0(model, e, tag))
                } catch (e: IllegalStateException) {
                    exceptions.add(ka.j_2.j0(model, e, tag))
                }

                errors.addAll(ka.m_2.a(exceptions))
                val modelsOperationResult = ka.n_2(
                    values,
                    errors
                )
                // Models just read are stored in the map under their id, so a later lookup finds
                // them without reading storage.
                for (model2 in values) {
                    map[(model2 as oa.b_2).getId()] = model2
                }
                val validStoredValueModels =
                    sb.o_2.S0(
                        modelsOperationResult.a as Collection<*>,
                        storedValuesIdsCache
                    )
                val storedValuesWithErrors =
                    modelsOperationResult.b
                storedValuesModelsResult = ka.n_2(
                    validStoredValueModels,
                    storedValuesWithErrors
                )
            }
        } else {
            storedValuesModelsResult = ka.n_2.c
        }

        // Every error is reported to the sink before any value is evaluated.
        for (error in storedValuesModelsResult.b) {
            storedValueDeclarationSink.a(error as ka.l_2)
        }
        val storedValueData =
            sb.o_2.C0(
                storedValuesModelsResult.a
            ) as oa.b_2?
        var storedValue: G4.B_2? = null
        val data = storedValueData?.getData()

        if (data != null) {
            if (data.has("expiration_time")) {
                val expirationTime = data.getLong("expiration_time")
                // expiration_time is compared with currentTimeMillis, and an equal time already
                // counts as expired. For example, an expiration_time of 1000 at a current time of
                // 1000 deletes the value.
                if (System.currentTimeMillis() >= expirationTime) {
                    // Expired: delete the stored value from the database and from the cache.
                    val model = (storageService.c as Lazy<*>).value as ka.m_2
                    val where = F0.l_2(storedValueName, 3)
                    val client = model.a

                    val idsCollection = LinkedHashSet<Any?>()
                    val deleteOperation = B.H_2(client, where, idsCollection, 12)
                    val executor = client.c as d_2
                    executor.h(1, *arrayOf<ma.j_2>(ma.k(1, deleteOperation)))
                    ka.m_2.a(executor.h(2, ma.k(0, idsCollection)).a)
                    // The ids collected by the delete are also removed from the in-memory map, so
                    // the cache cannot serve the deleted value.
                    for (id in idsCollection) {
                        model.b.remove(id)
                    }
                    // storedValue is still null here, so an expired value yields null.
                    return storedValue?.J()
                }
            }

            try {
                val typeName = data.getString("type")
                val type = Eb.a_2.l(typeName)
                // A type of 0 means the name was not recognised. The sink then receives an error,
                // and the method falls through to return null.
                if (type != 0) {
                    storedValue = x4.j_2.S(data, type, str)
                    return storedValue?.J()
                }
                val message: String =
                    "Stored value '" + str.toString() + "' declaration failed because of unknown type '" + typeName + "'"
                storedValueDeclarationSink.a(X8.a_2(message, null, 2))
            } catch (e: JSONException) {
                // getString throws JSONException when the "type" field is absent. The exception is
                // reported to the sink instead of being propagated, and the method returns null.
                storedValueDeclarationSink.a(
                    X8.a_2(
                        "Stored value '" + str.toString() + "' declaration failed: " + e.message,
                        e
                    )
                )
            }
        }
        return storedValue?.J()
    }

    override fun get(): Any? {
        val creator = first as com.yandex.pulse.mvi.h_2
        return ResponsivenessTracker(
            com.yandex.pulse.mvi.d_2(creator, 2),
            (second as com.yandex.pulse.mvi.j_2).s
        )
    }

    /**
     * end moves the animator to its final values instead of leaving it partway through.
     */
    override fun onCancel() {
        val operation = second as Z1.X_2
        (first as Animator).end()
        if (Log.isLoggable("FragmentManager", 2)) {
            operation.toString()
        }
    }

    /**
     * Forwards the barrier's completion to the static a of Ug_2, passing both stored objects.
     */
    override fun onWaitFinished() {
        Ug_2.a(first as Ug_2, second as xa_2)
    }
}
