package com.yandex.passport.internal.ui.challenge.changecurrent

import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.yandex.passport.internal.account.CurrentAccountManager
import com.yandex.passport.internal.ui.challenge.ChallengeChecker
import com.yandex.passport.internal.usecase.SetCurrentAccountUseCase

/**
 * Holds what the screen needs to switch accounts; the store factory may be null (as in the delete
 * and logout challenges' dependencies).
 */
class ChangeCurrentDependencies(
    val coroutineScopes: StoreFactory?,
    val challengeChecker: ChallengeChecker,
    val setCurrentAccountUseCase: SetCurrentAccountUseCase,
    val currentAccountManager: CurrentAccountManager,
    val properties: SetCurrentAccountProperties
) {
    /** The store's executor (the store makes one with each start). */
    internal fun createBootstrapper(): ChangeCurrentExecutor = ChangeCurrentExecutor(this)
}
