package app.ads.availability

import android.os.SystemClock
import java.util.concurrent.TimeUnit
import app.main.PreferencesProvider

/**
 * Tracks when an ad was last shown. Unless [persistent] is set, the
 * timestamp is also read from and written to [preferences] under [global].
 */
class AdTimer(
    val global: String,
    limit: Long,
    unit: TimeUnit,
    val persistent: Boolean,
    val preferences: PreferencesProvider,
) {

    /**
     * For example, 12 hours becomes 43,200,000 ms.
     */
    val intervalMillis: Long = unit.toMillis(limit)

    @Volatile
    var lastShownMillis: Long? = null

    fun isExpired(): Boolean {
        if (!persistent && lastShownMillis == null) {
            // The first check blocks on this read when the timer is not persistent and nothing is
            // cached.
            lastShownMillis = (preferences.observePreference(preferences.defaultPreferences.timestamps)
                .blockingFirst() as Map<*, *>)[global]?.toString()?.toLongOrNull()
        }
        // A timer with no show yet counts as expired.
        val previous = lastShownMillis ?: return true

        val now = SystemClock.elapsedRealtime()
        // A show stored before a reboot lies ahead of the boot-relative clock: it counts as expired.
        if (now < previous) return true
        // Strictly greater, so exactly one interval after a show is still not expired.
        return now - previous > intervalMillis
    }

    @Synchronized
    fun markShown() {
        lastShownMillis = SystemClock.elapsedRealtime()
        if (!persistent) {
            // Rewrites the whole map after copying it, so other timers' entries are kept.
            preferences.preferenceManager.writeValue(
                preferences.defaultPreferences.timestamps,
                preferences.preferenceManager.readValue<Map<String, String>>(preferences.defaultPreferences.timestamps)
                    .toMutableMap().apply {
                        put(global, (lastShownMillis ?: 0L).toString())
                    },
            )
        }
    }

}
