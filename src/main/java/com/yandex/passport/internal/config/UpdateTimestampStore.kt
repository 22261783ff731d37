/*
 * Stores, per environment, the time and package name of the last update and reports whether that
 * update ran less than a day ago; saveUpdateInfo writes the keys that isUpdatedToday reads.
 */
package com.yandex.passport.internal.config

import com.yandex.passport.common.Clock
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.core.Environment
import java.util.concurrent.TimeUnit

internal class UpdateTimestampStore(
    private val prefsProvider: PrefsProvider,
    private val timeProvider: Clock,
    private val applicationDetailsProvider: ApplicationDetailsProvider
) {
    fun isUpdatedToday(env: Environment): Boolean {
        // Environments with no preferences file always count as updated.
        return prefsProvider.getPreferences(env)?.run {
            val lastUpdate = getLong("last_update", 0L)
            val lastPackage = getString("package_name", null)
            if (lastUpdate <= 0 || lastPackage != applicationDetailsProvider.packageName) {
                return@run false
            }
            val diff = timeProvider.currentTimeMillis() - lastUpdate
            // Half-open range, so exactly 86,400,000 ms elapsed, or a negative gap from a clock
            // set back, counts as stale.
            return@run diff in 0L until TimeUnit.DAYS.toMillis(1L)
        } ?: true
    }

    fun saveUpdateInfo(env: Environment) {
        prefsProvider.getPreferences(env)?.edit()?.run {
            putLong("last_update", timeProvider.currentTimeMillis())
            putString("package_name", applicationDetailsProvider.packageName)
            apply()
        }
    }
}
