/*
 * Drives UpdateTimestampStore with a clock whose time the test sets by hand, over preferences from
 * PrefsProvider. A save stamps the environment's entry; isUpdatedToday then turns true for that
 * environment only, false again once time moves far enough, and false when the stored package name
 * differs from the app's.
 */
package com.yandex.passport.internal.config

import android.content.Context
import com.yandex.passport.common.Clock
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.core.Environment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

/**
 * The library refreshes its server config at most once a day per environment and host package:
 * the store's rule decides whether a refresh is due.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateTimestampStoreTest {

    /**
     * The store reads time only through currentTimeMillis, so setting now controls exactly what it
     * sees.
     */
    private class FixedClock(var now: Long) : Clock() {
        override fun currentTimeMillis(): Long = now
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs = PrefsProvider(context)
    /**
     * Starts at exactly 100 days after the epoch.
     */
    private val clock = FixedClock(TimeUnit.DAYS.toMillis(100))
    private val store = UpdateTimestampStore(prefs, clock, ApplicationDetailsProvider(context))

    @Test
    fun refreshIsDueAfterADayOrUnderAnotherPackage() {
        assertFalse(store.isUpdatedToday(Environment.PRODUCTION))
        store.saveUpdateInfo(Environment.PRODUCTION)
        // 23 hours after the save the refresh is not yet due.
        clock.now += TimeUnit.HOURS.toMillis(23)
        assertTrue(store.isUpdatedToday(Environment.PRODUCTION))
        // Another environment keeps its own timestamp.
        assertFalse(store.isUpdatedToday(Environment.TESTING))

        // At 24 hours after the save the check turns false.
        clock.now += TimeUnit.HOURS.toMillis(1)
        assertFalse(store.isUpdatedToday(Environment.PRODUCTION))

        store.saveUpdateInfo(Environment.PRODUCTION)
        // A package name other than the app's in the environment's preferences makes the saved
        // entry not count; commit writes it before the check.
        prefs.getPreferences(Environment.PRODUCTION)!!.edit().putString("package_name", "other.app").commit()
        assertFalse(store.isUpdatedToday(Environment.PRODUCTION))
    }

    @Test
    fun anEnvironmentWithoutItsOwnConfigCountsAsUpdated() {
        // TEAM_PRODUCTION counts as updated with nothing saved.
        assertTrue(store.isUpdatedToday(Environment.TEAM_PRODUCTION))
    }
}
