package com.yandex.passport.internal.entities

import com.yandex.passport.internal.PassportAccount

/**
 * A stored account with the login and names its screen confirmed (`usecase/ui/ConfirmContinuation`
 * keeps one beside the three strings of `AccountUseCase.confirm`).
 */
internal data class AccountEntity(
    val account: PassportAccount,
    val login: String?,
    val firstName: String?,
    val lastName: String?,
)
