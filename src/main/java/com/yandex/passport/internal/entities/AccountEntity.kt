package com.yandex.passport.internal.entities

import com.yandex.passport.internal.PassportAccount

/**
 * Written (no file holds it; the first commit's `usecase/ui/ConfirmContinuation` keeps one beside
 * the three strings of `AccountUseCase.confirm`): a stored account with the login and names its
 * screen confirmed.
 */
internal data class AccountEntity(
    val account: PassportAccount,
    val login: String?,
    val firstName: String?,
    val lastName: String?,
)
