/*
 * Starts an activity in a new, cleared task, and if no activity can handle the intent, logs the
 * error and shows a generic error toast instead of throwing.
 */
@file:JvmName("ActivityUtils")

package com.yandex.passport.internal.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.widget.Toast
import com.yandex.passport.R as PassportR
import com.yandex.passport.common.logger.LogLevel2
import com.yandex.passport.common.logger.Logger2

fun Activity.startActivitySafely(intent: Intent) {
    // The flags are added to the caller's own intent object, so it keeps them after this call.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // The log call runs only when the logger delegate is enabled; the toast is shown either
        // way.
        if (Logger2.delegate.isEnabled()) {
            Logger2.log(LogLevel2.ERROR, null, "Failed to start activity", e)
        }
        Toast.makeText(this, PassportR.string.passport_error_unknown, Toast.LENGTH_LONG).show()
    }
}
