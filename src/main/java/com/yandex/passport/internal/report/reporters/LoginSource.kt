package com.yandex.passport.internal.report.reporters

/** Which account a link's sign-in was offered for, and how it was chosen. */
enum class LoginSource {
    ACCOUNT_WITH_MACHINE_READABLE_LOGIN,
    CURRENT_ACCOUNT,
    AUTOLOGIN,
    EMPTY,
}
