package com.yandex.passport.internal.helper

import android.content.Context
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.network.client.ClientChooser

/**
 * Written bare (in no file; `core/accounts/AccountsFactoryProvider` id 3 hands it to
 * `sso/announcing/SsoAccountsSyncHelper`, no file calls a member): the accounts' support helper.
 */
class AccountsSupportHelper() {
    /**
     * The first commit's form (`app/di/SwitchingProvider` 10, R8's `helper.b_2`; that it is this helper is a guess):
     * over the context, the client chooser and the accounts. No file calls a member.
     */
    constructor(context: Context, clientChooser: ClientChooser, accountsRetriever: SynchronizedAccountProvider) : this()
}
