/*
 * Stores the current wall-clock time in milliseconds under "last_update" in the owner's shared
 * preferences, committing synchronously on each update call.
 */
package com.yandex.passport.internal.usecase

import android.content.SharedPreferences

internal class LastUpdateWriterO(
    private val owner: OwnerStore
) {
    fun update() {
        val prefs: SharedPreferences = owner.sharedPreferences
        prefs
            .edit()
            .putLong("last_update", System.currentTimeMillis())
            .commit()
    }
}
