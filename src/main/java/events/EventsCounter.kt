package events

import app.main.RateAppDependencies
import org.joda.time.Instant

/**
 * Records the app's launches in the rate-app settings ([preferences]), where the rate prompt counts
 * them: each launch adds its moment to the launch events.
 */
class EventsCounter(val preferences: RateAppDependencies) {

    fun recordLaunch() {
        val key = preferences.keys.launchEvents
        val events = preferences.store.readValue<Set<String>>(key)
        preferences.store.writeValue(key, events + Instant.now().millis.toString())
    }
}
