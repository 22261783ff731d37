// The variants of com.yandex.passport.internal.ui.browser.BrowserTaskRunnable other than 0-4 (the
// social browser's cancel task and the sign-in screens' own, which are built): R8 merged these runnables of other libraries'
// classes (the chooser's scroll, the social screens' back, the ad SDK's, pulse monitors', metrics
// uploads' and view release tasks) into it; none of their targets is built, so this stays out of
// the build (README, "Files out of the build").
package com.yandex.passport.internal.ui.browser

import action.DeferredAction
import activity.DelayedRunnableHolder
import activity.ServiceSession
import android.app.Activity
import android.net.TrafficStats
import android.os.DeadSystemException
import android.os.SystemClock
import android.view.View
import com.yandex.passport.internal.analytics.ReporterEvent
import com.yandex.passport.internal.ui.domik.base.ChooserDependencies
import com.yandex.passport.internal.ui.social.SocialAuthViewModel
import com.yandex.passport.internal.ui.social.SocialLoginViewModel
import com.yandex.passport.internal.widget.TemporaryErrorView
import com.yandex.pulse.processcpu.MeasurementTask
import cpu.ProcessCpuMonitor
import defaults.MonitorDefaults
import app.dispatch.DispatchRunnable
import div.ReleasableViewGroup
import holder.ValueHolder
import io.appmetrica.analytics.impl.F2_2
import io.appmetrica.analytics.impl.e_2
import io.appmetrica.analytics.impl.s0_2
import io.appmetrica.analytics.impl.z1_2
import items.ItemsSection
import java.util.concurrent.TimeUnit
import app.proto.BackoffScheduler
import metrics.Hex
import app.proto.UploadCallback
import metrics.UploadScheduler
import metrics.UploadSession
import monitor.Juice
import monitor.MeasurementParams
import release.ViewRelease
import traffic.TrafficMonitor
import update.DeferredUpdater
import visibility.ChooserLocaleLambda
import widget.LayoutView

/** Runs one of several deferred actions on [target], selected by [type]. */
class BrowserTaskRunnable(val type: Int, val target: Any) : Runnable {

    override fun run() {
        // Each branch casts target to the type its number expects, so a wrong pairing of type and
        // target throws ClassCastException. Any type that has no branch here reaches the last
        // branch and is treated as a BackoffScheduler.
        when (type) {
            // 1-4 (the sign-in screens' own) are in the class.
            5 -> {
                // Runs the held runnable at most once: the field is cleared after it has run, so a
                // repeat of this task does nothing. If the runnable throws, the field stays set.
                val delayedRunnableHolder = target as DelayedRunnableHolder
                val runnable = delayedRunnableHolder.runnable
                if (runnable != null) {
                    runnable.run()
                    delayedRunnableHolder.runnable = null
                }
            }
            6 -> ServiceSession.stop(target as ServiceSession)
            7 -> (target as LayoutView).requestLayout()
            8 -> F2_2.a(target as F2_2)
            9 -> (target as e_2).a()
            10 -> (target as s0_2).o()
            11 -> z1_2.a(target as Array<Any?>)
            12 -> (target as z1_2).e()
            13 -> {
                // Every child is released through the group's visitor while still attached, and
                // only then are all the children removed. The index is checked against childCount
                // on each pass, and a null child at a valid index throws
                // IndexOutOfBoundsException.
                val viewGroup = target as ReleasableViewGroup
                var index = 0
                while (index < viewGroup.childCount) {
                    val child = viewGroup.getChildAt(index) ?: throw IndexOutOfBoundsException()
                    index++
                    ViewRelease.releaseView(viewGroup.releaseViewVisitor, child)
                }
                viewGroup.removeAllViews()
            }
            14 -> {
                val chooserLocaleLambda = target as ChooserLocaleLambda
                val iterator = chooserLocaleLambda.listenerRegistry.listeners.iterator()
                if (iterator.hasNext()) {
                    iterator.next()
                    throw ClassCastException()
                }
                chooserLocaleLambda.pending = false
            }
            15 -> {
                // apply runs only while an update is pending, with the stored value and true.
                // pending is cleared afterwards either way, so a repeat run applies nothing until
                // pending is set again.
                val deferredUpdater = target as DeferredUpdater
                if (deferredUpdater.pending) {
                    deferredUpdater.apply(deferredUpdater.value, true)
                }
                deferredUpdater.pending = false
            }
            16 -> (target as DeferredAction).perform()
            17 -> {
                // Each entry gets fresh MeasurementParams built from the same two defaults. Kind 0
                // is a CPU monitor; any other kind is a traffic monitor held in a ValueHolder.
                val juice = target as Juice
                for (entry in juice.entries) {
                    val params = MeasurementParams(MonitorDefaults.primary, MonitorDefaults.secondary)
                    when (entry.kind) {
                        0 -> {
                            val monitor = entry.target as ProcessCpuMonitor
                            // Any task still held is dropped before a new one is stored, so the
                            // monitor keeps a single current task.
                            val runningTask = monitor.measurementTask
                            if (runningTask != null) {
                                runningTask.h.set(true)
                                monitor.measurementTask = null
                            }
                            val task = MeasurementTask(
                                monitor.source,
                                monitor,
                                monitor.undiscovered,
                                monitor.discovered,
                                params
                            )
                            // The task is stored before it is handed to the executor, so the held
                            // reference is the one that runs.
                            monitor.measurementTask = task
                            monitor.executor.execute(DispatchRunnable(2, task))
                        }
                        else -> {
                            val trafficMonitor = (entry.target as ValueHolder).value as TrafficMonitor
                            val uid = trafficMonitor.uid
                            // If either counter is -1, this monitor is skipped for the round and
                            // none of its fields, the timestamp included, is updated.
                            if (trafficMonitor.rxBytes != -1L && trafficMonitor.txBytes != -1L) {
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val elapsed = uptimeMillis - trafficMonitor.lastTimestamp
                                // A sample closer than minElapsed to the last one is skipped and
                                // the old timestamp is kept, so the next elapsed span is longer.
                                if (elapsed >= TrafficMonitor.minElapsed) {
                                    val interval = TrafficMonitor.interval
                                    // ratio counts the intervals that have passed, with a floor of
                                    // 1. With interval 1000 and elapsed 2500, ratio is 2.5 and
                                    // periods is 2. With elapsed 600, if minElapsed allows it,
                                    // ratio is raised to 1.
                                    var ratio = elapsed.toFloat() / interval
                                    if (ratio < 1.0f) {
                                        ratio = 1.0f
                                    }
                                    val periods: Int
                                    val uidRxBytes: Long
                                    val uidTxBytes: Long
                                    try {
                                        periods = ratio.toInt()
                                        uidRxBytes = TrafficStats.getUidRxBytes(uid)
                                        uidTxBytes = TrafficStats.getUidTxBytes(uid)
                                    } catch (e: RuntimeException) {
                                        // A RuntimeException caused by DeadSystemException skips
                                        // only this monitor and moves to the next entry. Any other
                                        // RuntimeException propagates out of run(), and the
                                        // reschedule at the end is then never reached.
                                        if (e.cause !is DeadSystemException) {
                                            throw e
                                        }
                                        continue
                                    }
                                    // Rates are bytes per interval, scaled from the elapsed span:
                                    // 5000 new bytes over 2500 ms with interval 1000 give 2000.
                                    // The multiplication happens before the division, so
                                    // truncation happens only once.
                                    val rxRate = (uidRxBytes - trafficMonitor.rxBytes) * interval / elapsed
                                    val txRate = (uidTxBytes - trafficMonitor.txBytes) * interval / elapsed
                                    trafficMonitor.rxHistogram.add(rxRate.toInt(), periods)
                                    trafficMonitor.txHistogram.add(txRate.toInt(), periods)
                                    // The baseline advances only by the whole periods recorded.
                                    // With rate 2000 and periods 2, rxBytes grows by 4000 and
                                    // lastTimestamp by 2000 ms, which leaves the remaining 1000
                                    // bytes and 500 ms for the next sample.
                                    val newRxBytes = rxRate * periods + trafficMonitor.rxBytes
                                    trafficMonitor.rxBytes = newRxBytes
                                    val newTxBytes = txRate * periods + trafficMonitor.txBytes
                                    trafficMonitor.txBytes = newTxBytes
                                    val newTimestamp = interval * periods + trafficMonitor.lastTimestamp
                                    trafficMonitor.lastTimestamp = newTimestamp
                                    // These clamps keep the baseline from running ahead of the
                                    // counters just read or of the current uptime.
                                    if (newRxBytes > uidRxBytes) {
                                        trafficMonitor.rxBytes = uidRxBytes
                                    }
                                    if (newTxBytes > uidTxBytes) {
                                        trafficMonitor.txBytes = uidTxBytes
                                    }
                                    if (newTimestamp > uptimeMillis) {
                                        trafficMonitor.lastTimestamp = uptimeMillis
                                    }
                                }
                            }
                        }
                    }
                }
                // Reschedules juice.task once every entry has been handled, so the monitors are
                // sampled again.
                juice.scheduler.schedule(juice.task)
            }
            18 -> {
                val itemsSection = target as ItemsSection
                // The content view is hidden only when the adapter holds no items, and it is shown
                // when there is one item or more.
                itemsSection.contentView.visibility =
                    if (itemsSection.adapter.itemCount == 0) View.GONE else View.VISIBLE
            }
            19 -> {
                val uploadSession = target as UploadSession
                // A pendingSince other than -1 is turned into whole elapsed minutes, truncated
                // (90000 ms gives 1). The value is recorded once, and then pendingSince is reset
                // to -1 so the same wait is not recorded again.
                if (uploadSession.pendingSince != -1L) {
                    val minutes = TimeUnit.MILLISECONDS
                        .toMinutes(SystemClock.elapsedRealtime() - uploadSession.pendingSince)
                        .toInt()
                    UploadSession.delayHistogram.record(minutes)
                    uploadSession.pendingSince = -1L
                }
                // With reporting off, no log is touched. The scheduler must be non-null here, and
                // it is handed defaultInterval.
                if (!uploadSession.reportingEnabled) {
                    val scheduler = uploadSession.scheduler!!
                    scheduler.a()
                    scheduler.b(UploadScheduler.defaultInterval)
                } else {
                    val logStore = uploadSession.logStore
                    // With no unsent logs, nothing is uploaded and the scheduler is rescheduled
                    // with true.
                    if (!logStore.hasUnsentLogs()) {
                        uploadSession.scheduler!!.a()
                        uploadSession.scheduler!!.reschedule(true)
                    } else {
                        val hasStagedLog = logStore.hasStagedLog()
                        val primaryLogs = logStore.primaryLogs
                        val secondaryLogs = logStore.secondaryLogs
                        // When nothing is staged, the newest log is staged. It comes from the
                        // primary list if that list has any logs, otherwise from the secondary
                        // list. With three primary logs, for example, index 2 is staged. An empty
                        // secondary list at this point throws IllegalStateException.
                        if (!hasStagedLog) {
                            logStore.hasStagedLog()
                            if (primaryLogs.list.size > 0) {
                                val list = primaryLogs.list
                                if (list.size == 0) {
                                    throw IllegalStateException("No logs to stage.")
                                }
                                primaryLogs.stagedLogIndex = list.size - 1
                            } else {
                                val list = secondaryLogs.list
                                if (list.size == 0) {
                                    throw IllegalStateException("No logs to stage.")
                                }
                                secondaryLogs.stagedLogIndex = list.size - 1
                            }
                        }
                        logStore.hasStagedLog()
                        // The uploader is created once per session and then reused, and its
                        // callback is bound to this session.
                        if (uploadSession.uploader == null) {
                            val client = uploadSession.client
                            uploadSession.uploader = client.createUploader(
                                client.metricsServerUrl,
                                "application/vnd.chrome.uma",
                                "X-Chrome-UMA-Log-SHA1",
                                UploadCallback(uploadSession)
                            )
                        }
                        // The primary list is checked first, then the secondary. The data below
                        // makes the same choice, so the hash and the data come from the same
                        // staged log.
                        val hash = if (primaryLogs.hasStagedLog()) {
                            primaryLogs.list[primaryLogs.stagedLogIndex].hash
                        } else {
                            secondaryLogs.list[secondaryLogs.stagedLogIndex].hash
                        }
                        // Hex-encode the staged log hash
                        val chars = CharArray(hash.size * 2)
                        // Each byte becomes two characters, high nibble first. A byte of 0x3C
                        // picks the entries at 3 and 12, and a negative byte still yields indexes
                        // 0 to 15 because each nibble is masked with 0xf.
                        for (index in hash.indices) {
                            val value = hash[index].toInt()
                            chars[index * 2] = Hex.DIGITS[value shr 4 and 0xf]
                            chars[index * 2 + 1] = Hex.DIGITS[value and 0xf]
                        }
                        val hashHex = String(chars)
                        val uploader = uploadSession.uploader!!
                        val logData = if (primaryLogs.hasStagedLog()) {
                            primaryLogs.list[primaryLogs.stagedLogIndex].compressedLogData
                        } else {
                            secondaryLogs.list[secondaryLogs.stagedLogIndex].compressedLogData
                        }
                        uploader.upload(hashHex, logData)
                    }
                }
            }
            else -> {
                val backoffScheduler = target as BackoffScheduler
                // There are three cases. If already initialized, only the rotation scheduler is
                // re-armed. If not initialized but logs are unsent, reporting starts and is
                // scheduled without initializing, so this case repeats on the next run. Otherwise
                // the scheduler initializes, starts and schedules.
                if (backoffScheduler.initialized) {
                    backoffScheduler.rotationScheduler.a()
                    backoffScheduler.rotationScheduler.schedule()
                } else if (backoffScheduler.reportingService.logStore.hasUnsentLogs()) {
                    backoffScheduler.reportingService.start()
                    backoffScheduler.rotationScheduler.schedule()
                } else {
                    backoffScheduler.initialize()
                    backoffScheduler.reportingService.start()
                    backoffScheduler.rotationScheduler.schedule()
                    // initialized is set last, so if initialize or start throws, the next run goes
                    // through the whole setup again.
                    backoffScheduler.initialized = true
                }
            }
        }
    }
}
