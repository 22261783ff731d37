package com.yandex.passport.internal.core.announcing

import android.content.Context
import android.content.Intent

/**
 * The announcement that an accounts-changed broadcast carries (`app.dispatch3.TaskRunnable` kind 7
 * reads an announcement from the broadcast through it, `badges/CoreProviderFactoryMerged` kind 11
 * makes it of the context).
 */
internal class AnnouncingHelper(private val context: Context) {

    /**
     * The announcement in [intent]: its action, the reason and sender its extras name (none in the
     * system's own broadcast), this application as its receiver; null for an intent without an action.
     */
    fun announcementFrom(intent: Intent): AnnouncementData? {
        val action = intent.action ?: return null
        return AnnouncementData(
            action = action,
            reason = intent.getStringExtra(EXTRA_REASON),
            sender = intent.getStringExtra(EXTRA_SENDER),
            receiver = context.packageName,
            state = STATE_RECEIVED,
        )
    }

    companion object {
        // The extras' names and the state are this build's (nothing names them).
        const val EXTRA_REASON = "com.yandex.passport.reason"
        const val EXTRA_SENDER = "com.yandex.passport.sender"
        const val STATE_RECEIVED = "received"
    }
}
