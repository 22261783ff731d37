/*
 * Receives the browser's redirect and passes its data URI back to SocialBrowserActivity. It first
 * removes the task pending on SocialBrowserActivity's handler, then reports its creation with the
 * intent flags and task id, then starts SocialBrowserActivity with the URI and finishes itself.
 */
package com.yandex.passport.internal.ui.browser

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.yandex.passport.internal.analytics.ReporterEvent
import com.yandex.passport.internal.di.PassportDi

open class SocialBrowserDataActivity : Activity() {

    public final override fun onCreate(savedInstanceState: Bundle?) {
        // Drop the pending task that would otherwise cancel the browser activity
        val pendingTask = SocialBrowserActivity.pendingRef?.get()
        if (pendingTask != null) {
            SocialBrowserActivity.handler.removeCallbacks(pendingTask)
        }
        super.onCreate(savedInstanceState)

        PassportDi.getInstance().socialBrowserReporter.report(
            ReporterEvent.DATA_ACTIVITY_CREATED,
            "flags" to intent.flags.toString(),
            "task_id" to taskId.toString()
        )

        val intent = Intent(this, SocialBrowserActivity::class.java)
        intent.putExtra(SocialBrowserActivity.EXTRA_URI, getIntent().data)
        // This clears activities above an existing SocialBrowserActivity in this task instead of
        // stacking a second copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }
}
