package com.yandex.passport.internal.ui.challenge.changecurrent

import app.auth.AuthDependencies
import com.yandex.passport.internal.account.CurrentAccountManager
import com.yandex.passport.internal.ui.challenge.ChallengeChecker
import com.yandex.passport.internal.usecase.SetCurrentAccountUseCase

/**
 * Holds what the screen needs to switch accounts; authDependencies may be null.
 */
class ChangeCurrentDependencies(
    val authDependencies: AuthDependencies?,
    val challengeChecker: ChallengeChecker,
    val setCurrentAccountUseCase: SetCurrentAccountUseCase,
    val currentAccountManager: CurrentAccountManager,
    val properties: SetCurrentAccountProperties
)
