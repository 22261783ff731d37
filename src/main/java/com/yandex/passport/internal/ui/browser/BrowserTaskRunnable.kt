package com.yandex.passport.internal.ui.browser

import android.app.Activity
import com.yandex.passport.internal.analytics.ReporterEvent

/** Runs one of several deferred actions on [target], selected by [type]. */
class BrowserTaskRunnable(val type: Int, val target: Any) : Runnable {

    /**
     * The target must be of the class that matches type; otherwise the cast throws
     * ClassCastException.
     */
    override fun run() {
        when (type) {
            // The browser cancel task: SocialBrowserDataActivity removes it from the handler when
            // data arrives in time.
            0 -> {
                val activity = target as SocialBrowserActivity
                activity.reporter.report(
                    ReporterEvent.BROWSER_CANCELED,
                    "task_id" to activity.taskId.toString()
                )
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
            // Variants 1 and up, which R8 merged from other libraries' classes, stand in
            // BrowserTaskRunnableMerged.kt, out of the build.
        }
    }
}
