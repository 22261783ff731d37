package com.yandex.passport.internal.core.announcing

import com.yandex.passport.internal.analytics.AnalyticsFromValueParams
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tells the library's listeners in this process of a change to the accounts, whether it was made
 * elsewhere (another application or the system) or here (`app.dispatch3.TaskRunnable` kind 7
 * announces through it that the device's accounts changed).
 */
internal class AccountsChangesAnnouncer {

    private val listeners = CopyOnWriteArrayList<(Boolean) -> Unit>()

    fun addListener(listener: (changedElsewhere: Boolean) -> Unit) {
        listeners.add(listener)
    }

    fun announce(changedElsewhere: Boolean) {
        listeners.forEach { it(changedElsewhere) }
    }

    companion object {
        /**
         * A change made here announced through [announcer] (none: nobody to tell), as the corrupt-token
         * frame (`methods/performer/InvalidMasterTokenReporter`) calls it; [params] say where it came from.
         */
        @JvmStatic
        fun announce(announcer: AccountsChangesAnnouncer?, @Suppress("UNUSED_PARAMETER") params: AnalyticsFromValueParams) {
            announcer?.announce(false)
        }
    }
}
