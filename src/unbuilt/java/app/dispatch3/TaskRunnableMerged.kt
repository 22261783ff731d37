// The kinds of app.dispatch3.TaskRunnable other than 7 (the sign-in accounts-changed receiver's work,
// which is built): runnables of served libraries that R8 merged into it (the pulse metrics' input
// delay, WorkManager's scheduling, datatransport's event scheduler, the ad SDK's loaders and image
// requests, the analytics SDK's plugin error report); none of their targets is built, so this stays
// out of the build (README, "Files out of the build").
package app.dispatch3

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.ImageView

import androidx.work.impl.WorkDatabase

import com.yandex.mobile.ads.impl.b31
import com.yandex.mobile.ads.impl.e51
import com.yandex.mobile.ads.impl.g20
import com.yandex.mobile.ads.impl.oj0
import com.yandex.mobile.ads.impl.su0

import delivery.DecoratingBackend

import images.ImageTarget

import io.appmetrica.analytics.impl.Q0_2
import io.appmetrica.analytics.plugins.PluginErrorDetails

import kotlin.jvm.internal.A_2

import scheduling.EventScheduler

import schedulers.SchedulerDispatcher
import schedulers.WorkScheduler

import store.EventStore

import tasks.ScheduleCallback

import transport.TransportContext
import transport.TransportEvent

import work.TaskLambda
import work.WorkSettings

import workspec.Insets

/**
 * Holds four untyped slots and a kind chosen at construction. run casts the slots according to the
 * kind, so each constructor must store objects where that kind's branch reads them.
 */
class TaskRunnable : Runnable {
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(obj1: Any?, obj2: Any?, obj3: Any?, obj4: Any?, kind: Int) {
        this.first = obj1
        this.second = obj2
        this.third = obj3
        this.fourth = obj4
        this.kind = kind
    }

    /**
     * Stores the image URL in the fourth slot and the target in the third, matching how kinds 5
     * and 6 read them; the caller passes the kind.
     */
    constructor(ref: A_2?, imageLoader: g20?, imageUrl: String?, target: Any?, kind: Int) {
        this.first = ref
        this.second = imageLoader
        this.third = target
        this.fourth = imageUrl
        this.kind = kind
    }

    /**
     * Always sets kind 8, which run handles in its else branch. The name goes to the fourth slot
     * and the log to the second, and that branch passes them to Q0_2.a as name, then log.
     */
    constructor(reporter: Q0_2?, name: String?, log: String?, errorDetails: PluginErrorDetails?) {
        this.first = reporter
        this.second = log
        this.third = errorDetails
        this.fourth = name
        this.kind = 8
    }

    override fun run() {
        when (kind) {
            // FirstInputDelay is the third slot's a minus the second slot's a; for example, 150
            // and 100 give 50. FirstInputTime follows from the second value. Nothing is reported
            // while the updater is disabled.
            0 -> {
                val eventUpdater = this.first as BadgeLayoutSetup
                if (eventUpdater.enabled) {
                    val firstInputTimestamp = this.third as com.yandex.pulse.mvi.l_2
                    val firstInputTracked = this.second as com.yandex.pulse.mvi.l_2
                    val delayMillis = firstInputTimestamp.a - firstInputTracked.a
                    val params = eventUpdater.tracker.c
                    val stats = params.n
                    val name = this.fourth as String

                    params.b("FirstInputDelay", delayMillis, name, stats)

                    val timeNano = firstInputTracked.a(params.c())
                    val pulse = params.q.a

                    val reporter = params.a
                    reporter.reportAdditionalMetric(params.r, "FirstInputTime", timeNano, name, pulse)
                }
            }
            // Cancels the work id from the second slot on every scheduler in the list, then passes
            // that same list, with the settings and database, to SchedulerDispatcher.schedule.
            1 -> {
                val it = this.first as MutableList<WorkScheduler>
                for (progress in it) {
                    progress.cancel((this.second as Insets).id)
                }
                SchedulerDispatcher.schedule(this.third as WorkSettings, this.fourth as WorkDatabase, it)
            }
            // Looks up the backend by the context's backend name. An unregistered name sends an
            // IllegalArgumentException to the callback. Otherwise the decorated event is stored
            // inside the store's critical section and the callback gets null. Any Exception is
            // logged and passed to the callback instead of escaping run.
            2 -> {
                val p0 = this.second as TransportContext
                val p1 = this.third as ScheduleCallback
                val p3 = this.fourth as TransportEvent
                val scheduler = this.first as EventScheduler

                val logger = EventScheduler.LOGGER
                try {
                    val registry = scheduler.backendRegistry
                    val ar = p0.backendName
                    val backend = registry.get(ar)
                    if (backend == null) {
                        val err = "Transport backend '$ar' is not registered"
                        logger.warning(err)
                        p1.onSchedule(IllegalArgumentException(err))
                    } else {
                        val output = (backend as DecoratingBackend).decorate(p3)
                        (scheduler.guard as EventStore).runCriticalSection(TaskLambda(scheduler, p0, output, 3))
                        p1.onSchedule(null)
                    }
                } catch (e: Exception) {
                    logger.warning("Error scheduling event " + e.message)
                    p1.onSchedule(e)
                }
            }
            // Kinds 3 and 4 only unpack their slots and forward them unchanged to b31.b and
            // e51.a_2.a_3.b.
            3 -> {
                val d = this.second as su0
                val load2 = this.third as b31.a_2
                val s = this.fourth as b31

                b31.b(this.first as Context?, d, load2, s)
            }
            4 -> {
                val self = this.first as e51
                val loader = this.second as e51.a_2.a_3
                val listener = this.third as oj0
                val tryLoader = this.fourth as e51.a_2
                e51.a_2.a_3.b(self, loader, listener, tryLoader)
            }
            // Kinds 5 and 6 differ only in the third slot's type: an ImageView goes to g20.g and
            // an ImageTarget to g20.f, each with the same reference, loader and URL.
            5 -> {
                val ref = this.first as A_2
                val loader = this.second as g20
                val imageUrl = this.fourth as String
                val view = this.third as ImageView
                g20.g(ref, loader, imageUrl, view)
            }
            6 -> {
                val ref = this.first as A_2
                val loader = this.second as g20
                val imageUrl = this.fourth as String
                val target = this.third as ImageTarget
                g20.f(ref, loader, imageUrl, target)
            }
            else -> {
                Q0_2.a(
                    this.first as Q0_2,
                    this.fourth as String,
                    this.second as String,
                    this.third as PluginErrorDetails
                )
            }
        }
    }
}
