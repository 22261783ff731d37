/*
 * Writes the given version under "last_version" in the storage's shared preferences, synchronously
 * through commit.
 */
package com.yandex.passport.internal.usecase

class SaveLastVersionAction(
    private val storage: LastVersionStorage,
    private val version: Long,
) {
    fun saveVersion() {
        val edit = storage.sharedPreferences.edit()
        edit.putLong("last_version", version)
        edit.commit()
    }
}
