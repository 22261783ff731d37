package com.yandex.passport.internal.helper

import com.yandex.passport.internal.core.accounts.AccountSynchronizer
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.methods.AccountSyncLimitMethod
import com.yandex.passport.internal.methods.performer.AccountSyncLimitContinuation
import com.yandex.passport.internal.methods.performer.PersonProfilePerformer
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.storage.PreferenceStorage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * An account's sync at the host's request, at most ten a uid within [SYNC_LIMIT_WINDOW] (its fields
 * are those that the frame `performer/AccountSyncLimitContinuation` reads, and [load] runs that
 * frame, which the performer's call `load(request, this)` hands the performer for). An attempt is
 * kept before the account is looked up; the eleventh is reported and refused, and not kept. What
 * fails comes back as the failure.
 */
internal class PersonProfileHelper(
    @JvmField val preferenceStorage: PreferenceStorage,
    @JvmField val eventReporter: EventReporter,
    @JvmField val accountsRetriever: SynchronizedAccountProvider,
    @JvmField val accountsUpdater: AccountSynchronizer,
    @JvmField val clientChooser: ClientChooser,
) {

    @Suppress("UNCHECKED_CAST")
    suspend fun load(method: AccountSyncLimitMethod, performer: PersonProfilePerformer): Result<Unit> = runCatching {
        coroutineScope { (AccountSyncLimitContinuation(method, performer, null) as suspend CoroutineScope.() -> Unit)(this) }
    }.onFailure { if (it is CancellationException) throw it }

    companion object {
        /** An hour (a guess: nothing here gives its value). */
        const val SYNC_LIMIT_WINDOW = 3_600_000L
    }
}
