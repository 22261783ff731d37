/*
 * Looks up the activity manager from the object t_2.b() returns and passes it to
 * AnrReporter.reportAnr, skipping the run when CrashGuard disables this task.
 */
package app.anr

import android.app.ActivityManager

import com.facebook.t_2

import guard.CrashGuard

class AnrCheckTask : Runnable {
    companion object {
        val instance = AnrCheckTask()
    }
    override fun run() {
        if (CrashGuard.isDisabled(this)) {
            return
        }
        // Plain Exceptions are swallowed silently, while other Throwables, such as Errors, are
        // handed to CrashGuard.handle.
        try {
            val t = t_2.b()
            val am = t.getSystemService("activity") as ActivityManager
            AnrReporter.reportAnr(am)
        } catch (ignored: Exception) {
        } catch (e: Throwable) {
            CrashGuard.handle(e, this)
        }
    }
}
