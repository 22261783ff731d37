/*
 * Writes new badges content to the cache file, then stores the current time under last_update,
 * committing synchronously, and reports success.
 */
package com.yandex.passport.internal.badges

import androidx.core.content.edit
import com.yandex.passport.internal.report.CacheUpdateError
import com.yandex.passport.internal.report.CacheUpdateSuccess
import com.yandex.passport.internal.report.ErrorDetails
import com.yandex.passport.internal.report.PushExtraParam

internal fun saveBadgesTimestamp(
    storage: BadgesStorage,
    content: String
): Unit {
    try {
        storage.file.writeText(
            content
        )
        // Runs only after the file write succeeds, so a failed write keeps the previous timestamp.
        storage.sharedPreferences.edit(commit = true) {
            putLong(
                "last_update",
                System.currentTimeMillis()
            )
        }
        storage.badgesReporter.reportEvent(
            CacheUpdateSuccess
        )
    } catch (e: Exception) {
        run {
            val throwable = e

            // A failure is reported with the exception as both the extra parameter and the error
            // details, and is not rethrown.
            storage.badgesReporter.reportVarargEvent(
                CacheUpdateError,
                PushExtraParam(
                    throwable
                ),
                ErrorDetails(
                    throwable
                )
            )
        }
    }
}
