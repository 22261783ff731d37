/*
 * Holds the logout challenge's inputs as read-only properties: an optional MVIKotlin StoreFactory,
 * the challenge checker, use cases to log out, find the master account and delete an account, and
 * the target Uid, UI style and LogoutBehaviour.
 */
package com.yandex.passport.internal.ui.challenge.logout

import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.ui.UiStyle
import com.yandex.passport.internal.ui.challenge.ChallengeChecker
import com.yandex.passport.internal.usecase.FindMasterAccountUseCase
import com.yandex.passport.internal.usecase.LogoutUserUseCase
import com.yandex.passport.internal.usecase.ui.DeleteAccountUseCase
import com.arkivanov.mvikotlin.core.store.StoreFactory as e

internal class LogoutDependencies(
    val environment: e?,
    val challengeChecker: ChallengeChecker,
    val logoutUseCase: LogoutUserUseCase,
    val findModernAccountUseCase: FindMasterAccountUseCase,
    val deleteAccountUseCase: DeleteAccountUseCase,
    val uid: Uid,
    val theme: UiStyle,
    val logoutBehaviour: LogoutBehaviour,
)
