package com.yandex.passport.internal

/** The signed-in account that the sign-in flows give back: the library's [PassportAccount]. */
typealias MasterAccount = PassportAccount
