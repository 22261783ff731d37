package com.yandex.passport.internal.link_auth

import android.content.SharedPreferences
import com.yandex.passport.common.Clock
import java.util.concurrent.TimeUnit

/**
 * The link sign-in counters in [prefs], a daily window and a ten-minute one (LinkAuthCounterUpdate
 * reads it). A limit is reached when its window is still open and its count is at the maximum; the
 * maximums (10 a day, 3 in ten minutes) are guesses.
 */
class LinkAuthStorage(@JvmField val prefs: SharedPreferences, @JvmField val clock: Clock) {

    fun checkDailyLimit(now: Long, elapsed: Long): Boolean =
        elapsed < TimeUnit.DAYS.toMillis(1L) && prefs.getInt("link_auth_current_count", 0) >= DAILY_LIMIT

    fun checkOneTimeLimit(now: Long, elapsed: Long): Boolean =
        elapsed < TimeUnit.MINUTES.toMillis(10L) && prefs.getInt("link_auth_one_time_count", 0) >= ONE_TIME_LIMIT

    private companion object {
        const val DAILY_LIMIT = 10
        const val ONE_TIME_LIMIT = 3
    }
}
