package com.yandex.passport.internal

/** A linked pair of accounts: [master] is the other account of the pair, [primary] and [secondary] its two sides. */
data class AccountPair(
    val master: PassportAccount,
    val primary: PassportAccount,
    val secondary: PassportAccount,
)
