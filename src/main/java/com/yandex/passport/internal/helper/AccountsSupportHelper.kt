package com.yandex.passport.internal.helper

import android.content.Context
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.network.client.ClientChooser

/**
 * The accounts' support helper (`core/accounts/AccountsFactoryProvider` id 3 hands it to
 * `sso/announcing/SsoAccountsSyncHelper`, nothing calls a member).
 */
class AccountsSupportHelper() {
    /**
     * The graph's form (`app/di/SwitchingProvider` 10, R8's `helper.b_2`; that it is this helper is a guess):
     * over the context, the client chooser and the accounts. Nothing calls a member.
     */
    constructor(context: Context, clientChooser: ClientChooser, accountsRetriever: SynchronizedAccountProvider) : this()
}
