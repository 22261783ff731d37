package com.yandex.passport.internal.sso

import android.content.Context
import com.yandex.passport.internal.analytics.EventReporter

/**
 * The other apps' shared accounts (`core/accounts/AccountsFactoryProvider` id 3 hands it to
 * `sso/announcing/SsoAccountsSyncHelper`, nothing calls a member).
 */
class SsoAccountsProvider() {
    /**
     * The graph's form (`app/di/SwitchingProvider` 21, R8's `sso.j_2`; that it is this class is a guess):
     * over the context, the library's event reporter and the trusted apps' resolver. Nothing calls a member.
     */
    internal constructor(context: Context, eventReporter: EventReporter, ssoResolver: SsoResolver) : this()
}
