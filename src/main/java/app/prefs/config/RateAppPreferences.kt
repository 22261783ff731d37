package app.prefs.config

import scheme.listeners.InstantPreference
import scheme.listeners.PreferenceName
import scheme.listeners.StringSetPreference

/** The rate-app prompt's settings in its own preference file: the key and default of each. */
class RateAppPreferences {
    /** The chosen prompt period, a RatePeriod name; none (prompt on every eligible start) until set. */
    val ratePeriod = PreferenceName("rate-period", "")

    /** When the chosen period last began. */
    val lastRatePeriodPassedInstant = InstantPreference("last-rate-period-passed-instant")

    /** The moments of the app's launches (events.EventsCounter records them); none until the first. */
    val launchEvents = StringSetPreference("launch-events")
}
