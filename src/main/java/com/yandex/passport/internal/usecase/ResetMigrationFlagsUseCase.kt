/*
 * Sets the migration-required flag in each given account's preferences, then sets the global
 * houstonMigrationRequired flag, running on the default dispatcher passed to the UseCase base.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.storage.PreferenceStorage

internal class ResetMigrationFlagsUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val preferenceStorage: PreferenceStorage
) : UseCase<List<PassportAccount>, Unit>(coroutineDispatchers.default) {

    override suspend fun execute(event: List<PassportAccount>): Result<Unit> {
        // An empty list skips this loop but still sets the global flag below, and duplicate uids
        // just set the same flag twice.
        event.forEach { account ->
            preferenceStorage.accountPreferences(account.uid).setMigrationRequired(true)
        }
        preferenceStorage.houstonMigrationRequired = true
        return Result.success(Unit)
    }
}
