/*
 * Removes the last_update time, then deletes the cache file; any Exception is swallowed, so a
 * failed clear goes unreported.
 */
package com.yandex.passport.internal.badges

import androidx.core.content.edit

internal fun clearBadgesContinuation(storage: BadgesStorage): Unit {
    try {
        storage.sharedPreferences.edit(commit = true) {
            remove(
                "last_update"
            )
        }
        storage.file
            .delete()
    } catch (ignored: Exception) {
    }
}
