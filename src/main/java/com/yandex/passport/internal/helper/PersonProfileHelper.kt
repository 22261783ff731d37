package com.yandex.passport.internal.helper

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.api.exception.ApiFailureException
import com.yandex.passport.internal.core.accounts.AccountSynchronizer
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.methods.AccountSyncLimitMethod
import com.yandex.passport.internal.methods.performer.PersonProfilePerformer
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.IntParam
import com.yandex.passport.internal.report.LimitExceededEvent
import com.yandex.passport.internal.storage.PreferenceStorage
import converters.toCommonUid

/**
 * Written (in no file; `performer/AccountSyncLimitContinuation` holds the same body as a frame): an
 * account's sync at the host's request, at most ten a uid within [SYNC_LIMIT_WINDOW]. An attempt is
 * kept before the account is looked up; the eleventh is reported and refused, and not kept. What
 * fails comes back as the failure.
 */
internal class PersonProfileHelper(
    val preferenceStorage: PreferenceStorage,
    val eventReporter: EventReporter,
    val accountsRetriever: SynchronizedAccountProvider,
    val accountsUpdater: AccountSynchronizer,
    val clientChooser: ClientChooser,
) {

    suspend fun load(method: AccountSyncLimitMethod, performer: PersonProfilePerformer): Result<Unit> = runCatching {
        val uid = toCommonUid(method.request.value)
        val now = System.currentTimeMillis()
        val storage = preferenceStorage.accountPreferences(uid)
        val recent = storage.syncTimestamps.filter { now - it < SYNC_LIMIT_WINDOW }
        if (recent.size >= 10) {
            eventReporter.report(LimitExceededEvent.instance, IntParam(uid))
            throw ApiFailureException("Account sync limit exceeded. Please try later.")
        }
        storage.syncTimestamps = recent + now
        val account = accountsRetriever.getAccount().getAccountByUid(uid)?.account
            ?: throw AccountNotFoundException(uid)
        accountsUpdater.synchronize(account, true)
    }

    companion object {
        /** An hour (a guess: no file gives its value). */
        const val SYNC_LIMIT_WINDOW = 3_600_000L
    }
}
