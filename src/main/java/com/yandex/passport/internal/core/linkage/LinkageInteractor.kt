package com.yandex.passport.internal.core.linkage

import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.network.mappers.AccountMapper

/**
 * Written (no file holds it; `provider/ProviderComponents` holds one): the account linkage's steps. No file reads a
 * member of it.
 */
class LinkageInteractor() {
    /**
     * The first commit's form (`app/di/factory/ServiceFactory` 7, R8's `linkage.b_2`; that it is this class is a
     * guess): over the accounts, their updater, the client chooser and the account mapper. No file reads a member.
     */
    constructor(
        accountsRetriever: SynchronizedAccountProvider,
        accountsUpdater: AccountsUpdater,
        clientChooser: ClientChooser,
        accountMapper: AccountMapper,
    ) : this()
}
