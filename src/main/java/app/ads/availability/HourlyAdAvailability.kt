/*
 * Gates route ads on one 12-hour timer, so isAvailable is true before the first markShown and
 * again once more than 43,200,000 ms have passed since the latest one.
 */
package app.ads.availability

import java.util.concurrent.TimeUnit
import app.main.PreferencesProvider

class HourlyAdAvailability(
    preferences: PreferencesProvider,
) : AdAvailability {

    /**
     * With persistent set, the timestamp lives only in memory, so a fresh instance starts
     * available.
     */
    val timer = AdTimer(
        global = "hours-timer-availability",
        limit = 12,
        unit = TimeUnit.HOURS,
        persistent = true,
        preferences = preferences,
    )

    @Synchronized
    override fun markShown() {
        timer.markShown()
    }

    override fun isAvailable(): Boolean {
        return timer.isExpired()
    }

    override fun markExperimentShown() {
    }
}
