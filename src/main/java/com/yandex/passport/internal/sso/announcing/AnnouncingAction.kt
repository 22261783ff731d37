package com.yandex.passport.internal.sso.announcing

/** Why accounts are synced from another app (`SsoAccountsHandler` passes it). */
internal enum class AnnouncingAction {
    INSERT,
}
