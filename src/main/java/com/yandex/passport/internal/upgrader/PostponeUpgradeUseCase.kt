/*
 * Records that the user put off an upgrade. It reports the Skip2 event for the uid and, if that
 * uid has a stored account, writes the current time in milliseconds as UPGRADE_POSTPONED_AT and
 * status code 2 as UPGRADE_STATUS into the account's stash. An unknown uid is only reported.
 */
package com.yandex.passport.internal.upgrader

import com.yandex.passport.common.domain.UseCase as TypedHolder
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.report.Skip2
import com.yandex.passport.internal.report.reporters.EventFeatureReporter
import com.yandex.passport.internal.stash.StashKey

internal class PostponeUpgradeUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val accountsRetriever: SynchronizedAccountProvider,
    private val stashUpdater: UpgradeStatusWriter,
    private val reporter: EventFeatureReporter
) : TypedHolder<Uid, Unit>(coroutineDispatchers.io) {
    override suspend fun handleEvent(args: Uid) {
        reporter.reportUidEvent(Skip2.event, args)
        // Both stash entries are passed in a single updateStash call rather than two separate
        // writes.
        accountsRetriever.getAccount().findByUidObject(args)?.let { account ->
            stashUpdater.accountsUpdater.updateStash(
                account,
                StashKey.UPGRADE_POSTPONED_AT to System.currentTimeMillis().toString(),
                StashKey.UPGRADE_STATUS to UPGRADE_POSTPONED.toString()
            )
        }
    }

    companion object {
        private const val UPGRADE_POSTPONED = 2
    }
}
