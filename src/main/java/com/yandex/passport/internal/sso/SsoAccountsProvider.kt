package com.yandex.passport.internal.sso

import android.content.Context
import com.yandex.passport.internal.analytics.EventReporter

/**
 * Written bare (in no file; `core/accounts/AccountsFactoryProvider` id 3 hands it to
 * `sso/announcing/SsoAccountsSyncHelper`, no file calls a member): the other apps' shared accounts.
 */
class SsoAccountsProvider() {
    /**
     * The first commit's form (`app/di/SwitchingProvider` 21, R8's `sso.j_2`; that it is this class is a guess):
     * over the context, the library's event reporter and the trusted apps' resolver. No file calls a member.
     */
    internal constructor(context: Context, eventReporter: EventReporter, ssoResolver: SsoResolver) : this()
}
