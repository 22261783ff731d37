package com.yandex.passport.internal.impl

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.core.accounts.AccountSynchronizer
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider

/**
 * The API object's account calls over the library's own stores (its frames
 * `Impl{Fetch,Load,Sync}Continuation` name it, each of one argument with a `Result`). What each
 * takes is a guess from the names: [fetch] one account by uid, [load] the accounts of an environment
 * (through this repository, as its frame keeps it), [sync] one account synchronised with the server.
 * Nothing makes it yet.
 */
internal class ImplRepository(
    private val accountsRetriever: SynchronizedAccountProvider,
    private val synchronizer: AccountSynchronizer,
) {
    @JvmName("fetch")
    suspend fun fetch(uid: Uid): Result<PassportAccount> = runCatching {
        accountsRetriever.getAccount().findByUidObject(uid) ?: throw AccountNotFoundException(uid)
    }

    @JvmName("load")
    suspend fun load(environment: Environment): Result<List<PassportAccount>> = runCatching {
        val accounts = accountsRetriever.getAccount()
        accounts.getAccounts().mapNotNull { accounts.findByName(it.name) }.filter { it.uid.environment == environment }
    }

    @JvmName("sync")
    suspend fun sync(uid: Uid): Result<Boolean> = fetch(uid).mapCatching { account ->
        synchronizer.synchronize(account.androidAccount, true)
    }
}
