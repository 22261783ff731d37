/*
 * Checks the ad availability rules against Robolectric's shadow clock and shared preferences. The
 * route placement is unavailable for twelve hours after a show. The main placement first waits out
 * an experiment interval read from local preferences, then twelve hours after a show. Stored
 * AdTimers keep their last show for a later timer of the same name, but not past a reboot.
 */
package app.ads.availability

import android.os.SystemClock
import app.main.PreferencesProvider
import app.prefs.PreferenceStore
import app.prefs.config.PreferencesConfig
import experiments.ExperimentsStorage
import java.time.Duration
import java.util.concurrent.TimeUnit
import kf.LocalSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import route.ad.overtop.AdPlacement

@RunWith(RobolectricTestRunner::class)
class AdAvailabilityTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The timers' timestamps are written through this store, so the test can read them back from
     * it.
     */
    private val store = PreferenceStore(context.getSharedPreferences("ads", 0))
    private val preferences = PreferencesProvider(store, PreferencesConfig())

    private fun availabilities(experimentSeconds: String?): Map<AdPlacement, AdAvailability> {
        val local = LocalSource(context)
        // The timer is stored as seconds in a string. A null value removes the key, so the route
        // test runs with no experiment interval set.
        local.preferences.edit().putString("main-page-ads-timer", experimentSeconds).commit()
        val experiments = ExperimentsStorage(local, kf.ExperimentsStorage(context))
        return AvailabilityMap(HourlyAdAvailability(preferences), MainPageAdAvailability(experiments, preferences)).availabilities
    }

    @Test
    fun routeAdRestsTwelveHoursAfterAShow() {
        val route = availabilities(null).getValue(AdPlacement.ROUTE)
        assertTrue(route.isAvailable())
        route.markShown()
        route.markExperimentShown()
        // At exactly twelve hours the route is still unavailable, and one more millisecond frees
        // it, so the rest lasts strictly longer than twelve hours.
        ShadowSystemClock.advanceBy(Duration.ofHours(12))
        assertFalse(route.isAvailable())
        ShadowSystemClock.advanceBy(Duration.ofMillis(1))
        assertTrue(route.isAvailable())
    }

    @Test
    fun mainAdWaitsForTheExperimentIntervalAndTwelveHoursAfterAClose() {
        val main = availabilities("60").getValue(AdPlacement.MAIN)
        assertTrue(main.isAvailable())
        main.markExperimentShown()
        // With the "60" interval, an experiment show blocks the main ad at once; 61 seconds later
        // it is available again.
        assertFalse(main.isAvailable())
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61))
        assertTrue(main.isAvailable())
        main.markShown()
        // After markShown, 11 hours still block and 13 in total free the ad, which brackets twelve
        // hours.
        ShadowSystemClock.advanceBy(Duration.ofHours(11))
        assertFalse(main.isAvailable())
        ShadowSystemClock.advanceBy(Duration.ofHours(2))
        assertTrue(main.isAvailable())
    }

    @Test
    fun storedTimerKeepsItsShowForTheNextTimerOfItsName() {
        // Three timers are marked shown. The one built with true is left out of the stored
        // timestamps, as the key set below shows.
        AdTimer("other", 1, TimeUnit.MINUTES, false, preferences).markShown()
        AdTimer("main", 1, TimeUnit.MINUTES, false, preferences).markShown()
        AdTimer("memory", 1, TimeUnit.MINUTES, true, preferences).markShown()

        // A new timer named main finds the show stored by the earlier one, so it is not yet
        // expired. Once the stored minute has passed, it is.
        val next = AdTimer("main", 1, TimeUnit.MINUTES, false, preferences)
        assertFalse(next.isExpired())
        assertEquals(setOf("other", "main"), store.readValue<Map<String, String>>(PreferencesConfig().timestamps).keys)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61))
        assertTrue(next.isExpired())
    }

    @Test
    fun storedTimerShownBeforeARebootHasExpired() {
        // Stored in the last boot, an hour of uptime later than this boot's clock now reads
        store.writeValue(PreferencesConfig().timestamps, mapOf("main" to (SystemClock.elapsedRealtime() + 3_600_000L).toString()))

        // elapsedRealtime restarts at each boot. A stored time ahead of this boot's clock
        // therefore dates from an earlier boot and counts as expired rather than blocking for an
        // hour.
        assertTrue(AdTimer("main", 1, TimeUnit.MINUTES, false, preferences).isExpired())
    }
}
