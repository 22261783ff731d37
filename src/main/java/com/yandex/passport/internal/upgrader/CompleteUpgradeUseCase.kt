/*
 * Asks the server whether an account needs an upgrade, turns the answer into a ThemeMode, and
 * saves that status on the account. completeUpgrade gathers the master token, environment, sync
 * and auth times and UI language, and sends them through CompleteStatusRequest. It then reports
 * the Actualize event and maps the response. The status is written through UpgradeStatusWriter
 * only when mapping succeeded and the account is still stored. The account is read again at each
 * stage, so later steps see changes to the stored accounts.
 */
package com.yandex.passport.internal.upgrader

import com.yandex.passport.common.domain.UseCase as TypedHolder
import com.yandex.passport.api.ThemeMode
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.time.TimeUtils
import com.yandex.passport.data.network.CompleteStatusParams
import com.yandex.passport.data.network.CompleteStatusRequest
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.UiLanguageProvider
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.report.Actualize
import com.yandex.passport.internal.report.PushExtraParam
import com.yandex.passport.internal.report.ResultParam
import com.yandex.passport.internal.report.BadgeTextFormatter
import com.yandex.passport.internal.report.reporters.EventFeatureReporter

internal class CompleteUpgradeUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val accountsRetriever: SynchronizedAccountProvider,
    private val completeStatusRequest: CompleteStatusRequest,
    private val contextUtils: UiLanguageProvider,
    private val stashUpdater: UpgradeStatusWriter,
    private val reporter: EventFeatureReporter,
    private val environmentDataMapper: EnvironmentDataMapper
) : TypedHolder<AccountUpgradeRequest, Result<ThemeMode>>(coroutineDispatchers.io) {
    override suspend fun handleEvent(args: AccountUpgradeRequest): Result<ThemeMode> {
        return completeUpgrade(args)
    }

    @JvmName("completeUpgrade")
    suspend fun completeUpgrade(request: AccountUpgradeRequest): Result<ThemeMode> {
        val uid = request.uid
        val account = accountsRetriever.getAccount().getAccountByUid(uid)
        val environment = environmentDataMapper.toDataEnvironment(uid.environment)
        // Without a stored account, both timestamps go out as zero and the token as
        // MasterToken(null) rather than the request being abandoned.
        val lastSync = account?.lastSyncTimestamp ?: 0L
        val token = accountsRetriever.getAccount().getAccountByUid(uid)?.masterToken ?: MasterToken(null)
        val uiLanguage = contextUtils.getUiLanguage()

        val lastAuth = account?.authTimestamp ?: 0L
        val req = CompleteStatusParams(token, environment, lastSync, uiLanguage, lastAuth)
        // The report gets the raw server result before mapping, so failed requests are reported
        // too.
        val result = completeStatusRequest.sendCompleteStatus(req)
            .also { reporter.reportVarargEvent(Actualize.event, PushExtraParam(uid), PushExtraParam(request.source), ResultParam(BadgeTextFormatter(2), it)) }
            .mapCatching { wish ->
                val account = accountsRetriever.getAccount().getAccountByUid(uid)
                val lastAuth = account?.let { TimeUtils(it.authTimestamp) }

                // Explicit flags win; otherwise a timestamp check skips the upgrade unless the account has no auth time
                when {
                    // Flags are tested in this order, so a response with both required and needed
                    // set yields REQUIRED.
                    wish.required -> ThemeMode.REQUIRED
                    wish.needed -> ThemeMode.NEEDED
                    wish.notNeeded -> ThemeMode.NOT_NEEDED
                    !wish.checkTimestamp -> ThemeMode.NOT_NEEDED
                    lastAuth != null -> {
                        // Example: with no flags set and checkTimestamp true, a lastAuth.value of
                        // 0 gives NOT_NEEDED and any other value gives SKIPPED. A missing account
                        // falls through to the SKIPPED branch below.
                        if (lastAuth.value == 0L) ThemeMode.NOT_NEEDED else ThemeMode.SKIPPED
                    }

                    else -> ThemeMode.SKIPPED
                }
            }
        // A failed request or mapping leaves the stored status untouched, and that failure is
        // returned unchanged.
        val wish = result.getOrNull()
        if (wish != null) {
            accountsRetriever.getAccount().getAccountByUid(uid)?.let {
                stashUpdater.updateUpgradeStatus(it, wish)
            }
        }
        return result
    }
}
