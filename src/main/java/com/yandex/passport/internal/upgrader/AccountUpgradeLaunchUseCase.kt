/*
 * Starts an account upgrade for a uid taken from the host's extras. It reports the start, asks
 * GetUpgradeUrlUseCase for the upgrade URL, reports that outcome, and on success pairs the URL
 * with the locally stored account. The work runs on the IO dispatcher handed to the UseCase base,
 * and errors are carried in the returned Result.
 */
package com.yandex.passport.internal.upgrader

import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.report.InitedByHost
import com.yandex.passport.internal.report.PushExtraParam
import com.yandex.passport.internal.report.ResultParam
import com.yandex.passport.internal.report.Url
import com.yandex.passport.internal.report.reporters.EventFeatureReporter
import com.yandex.passport.internal.report.reporters.UrlStringMapper

internal class AccountUpgradeLaunchUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val getUpgradeUrlUseCase: GetUpgradeUrlUseCase,
    private val accountsRetriever: SynchronizedAccountProvider,
    private val reporter: EventFeatureReporter
) : UseCase<UpgraderParams, AccountUpgradeLaunchResult>(coroutineDispatchers.io) {
    override suspend fun execute(args: UpgraderParams): Result<AccountUpgradeLaunchResult> {
        return fetchUpgradeUrl(args)
    }

    @JvmName("fetchUpgradeUrl")
    suspend fun fetchUpgradeUrl(args: UpgraderParams): Result<AccountUpgradeLaunchResult> {
        val uid = args.upgraderExtras.uid
        reporter.reportUidEvent(InitedByHost.event, uid)
        // The Url event is reported before mapping, so a failed URL lookup is logged as well as a
        // successful one.
        return getUpgradeUrlUseCase.runOnDispatcher(uid)
            .also { reporter.reportVarargEvent(Url.event, PushExtraParam(uid), ResultParam(UrlStringMapper, it)) }
            .mapCatching {
                // mapCatching turns an exception thrown while reading the stored accounts into a
                // failed Result instead of letting it escape.
                AccountUpgradeLaunchResult(
                    account = accountsRetriever.getAccount().getAccountByUid(uid),
                    url = it.url
                )
            }
    }
}
