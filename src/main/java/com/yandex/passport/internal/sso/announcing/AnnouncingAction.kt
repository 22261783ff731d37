package com.yandex.passport.internal.sso.announcing

/** Written (no file holds it; `SsoAccountsHandler` passes it): why accounts are synced from another app. */
internal enum class AnnouncingAction {
    INSERT,
}
