/*
 * Records the current time in milliseconds under "last_update" in the preferences held by the
 * report use case, committing synchronously on every update call.
 */
package com.yandex.passport.internal.usecase

internal class LastUpdateWriterR(
    private val owner: LimitedUpdatedPropertiesReportUseCase
) {

    fun update() {
        val prefs = owner.sharedPreferences
        prefs.edit()
            .putLong(
                "last_update",
                System.currentTimeMillis()
            )
            .commit()
    }
}
