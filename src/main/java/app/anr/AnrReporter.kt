/*
 * Checks the processes that the ActivityManager reports in an error state for this app's own
 * not-responding entry. For each one, it turns the main thread's current stack into a JSON array
 * of frame strings and submits it with the entry's short message through ProgressComposables. The
 * shared lastStack keeps the last submitted stack, so an unchanged stack is not sent twice, and
 * any Throwable goes to CrashGuard.handle.
 */
package app.anr

import android.app.ActivityManager
import android.os.Looper

import java.util.concurrent.Executors

import org.json.JSONArray

import guard.CrashGuard

import report.ProgressComposables

import utils.ViewUtils

abstract class AnrReporter {
    companion object {
        val myUid = android.os.Process.myUid()

        val executor = Executors.newSingleThreadScheduledExecutor()

        var lastStack = ""

        val checker = AnrCheckTask.instance

        fun reportAnr(am: ActivityManager) {
            if (CrashGuard.isDisabled(AnrReporter::class.java)) {
                return
            }
            try {
                val processes = am.getProcessesInErrorState() ?: return
                for (pi in processes) {
                    // 2 is NOT_RESPONDING; only this app's own process is reported
                    if (pi.condition != 2 || pi.uid != myUid) continue

                    val mainThread = Looper.getMainLooper().getThread()
                    val stack = mainThread.stackTrace

                    val stringifiedStack = with(JSONArray()) {
                        stack.forEach { put(it.toString()) }
                        toString()
                    }
                    // the same main thread stack is reported only once
                    if (stringifiedStack != lastStack) {
                        // lastStack changes only when ViewUtils.isTrackedThread accepts the main
                        // thread, so a rejected stack is checked again on the next call.
                        if (ViewUtils.isTrackedThread(mainThread)) {
                            lastStack = stringifiedStack

                            ProgressComposables.createReport(pi.shortMsg, stringifiedStack).submit()
                        }
                    }
                }
            } catch (e: Throwable) {
                CrashGuard.handle(e, AnrReporter::class.java)
            }
        }
    }
}
