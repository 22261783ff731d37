/*
 * Gates main-page ads on two timers, a 12-hour in-memory one restarted by markShown and an
 * experiment one restarted by markExperimentShown.
 */
package app.ads.availability

import experiments.ExperimentKeys
import experiments.ExperimentsStorage
import java.util.concurrent.TimeUnit
import app.main.PreferencesProvider

class MainPageAdAvailability(
    experimentManager: ExperimentsStorage,
    preferences: PreferencesProvider,
) : AdAvailability {

    val mainPageClosedTimer = AdTimer(
        global = "main_page-ad-closed-timer",
        limit = 12,
        unit = TimeUnit.HOURS,
        persistent = true,
        preferences = preferences,
    )

    /**
     * This timestamp is read from and saved to preferences. With no experiment value the limit is
     * 0, so it expires one millisecond after a show.
     */
    val experimentTimer = AdTimer(
        global = "main_page-experiment-timer",
        limit = experimentManager.readValue(ExperimentKeys.timerKey)?.toLong() ?: 0L,
        unit = TimeUnit.SECONDS,
        persistent = false,
        preferences = preferences,
    )

    override fun markShown() {
        mainPageClosedTimer.markShown()
    }

    override fun isAvailable(): Boolean {
        // Both timers must have run out, and an unset timer counts as run out.
        return mainPageClosedTimer.isExpired() && experimentTimer.isExpired()
    }

    override fun markExperimentShown() {
        experimentTimer.markShown()
    }
}
