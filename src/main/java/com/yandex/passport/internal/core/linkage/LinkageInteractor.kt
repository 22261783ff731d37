package com.yandex.passport.internal.core.linkage

import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.network.mappers.AccountMapper

/**
 * The account linkage's steps (`provider/ProviderComponents` holds one). Nothing reads a member of it.
 */
class LinkageInteractor() {
    /**
     * The graph's form (`app/di/factory/ServiceFactory` 7, R8's `linkage.b_2`; that it is this class is a
     * guess): over the accounts, their updater, the client chooser and the account mapper. Nothing reads a
     * member.
     */
    constructor(
        accountsRetriever: SynchronizedAccountProvider,
        accountsUpdater: AccountsUpdater,
        clientChooser: ClientChooser,
        accountMapper: AccountMapper,
    ) : this()
}
