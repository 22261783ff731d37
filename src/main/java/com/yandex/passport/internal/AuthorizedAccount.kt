package com.yandex.passport.internal

/** The signed-in account that a push token is registered for: the library's [PassportAccount]. */
typealias AuthorizedAccount = PassportAccount
