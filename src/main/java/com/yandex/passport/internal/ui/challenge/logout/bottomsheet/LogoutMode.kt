package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

/** The logout sheet's choice: log out of this app only, or of all apps on the device. */
enum class LogoutMode {
    ThisApp,
    AllAps,
}
