package com.yandex.passport.internal.report.reporters

import android.content.Context
import com.yandex.passport.data.network.core.NetworkMarker
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.network.NetworkStatusProvider
import com.yandex.passport.internal.network.mappers.AccountMapper
import com.yandex.passport.internal.properties.UpdateableProperties
import com.yandex.passport.internal.push.ActiveNotificationsReader
import com.yandex.passport.internal.report.ErrorParam
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.KeyValueParam
import com.yandex.passport.internal.report.OnUpdateError
import com.yandex.passport.internal.report.ReportEventBase
import com.yandex.passport.internal.report.UidParam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The library's reports that no single flow owns (`UpdatedPropertiesReportPerformer` reads it). A
 * failed update of the host's properties is reported with the error and the properties it was given.
 * [reportAccounts] and [reportTimestamp] are the functions whose frames are
 * `ReporterCoordinator{,Time}Continuation` (nothing calls them; their events' names,
 * "coordinator.account" and "coordinator.timestamp", are this build's). The account list comes from
 * [accountsRetriever], which only the merged provider's form below hands in.
 */
internal class ReporterCoordinator(
    private val eventReporter: EventReporter,
    private val accountsRetriever: SynchronizedAccountProvider? = null,
) {

    /**
     * The merged provider's form (`core/accounts/AccountsServiceProvider` id 3): the graph's parts it
     * is built from there; its reports go to [reportDispatcher], the event reporter (a guess), and no
     * body here reads the others.
     */
    constructor(
        context: Context, accountManagerHelper: AndroidAccountManagerHelper, accountsRetriever: SynchronizedAccountProvider,
        notificationsReader: ActiveNotificationsReader, tombstoneManager: NetworkMarker, networkStatus: NetworkStatusProvider,
        reportDispatcher: EventReporter, features: FeatureFlags, accountMapper: AccountMapper,
    ) : this(reportDispatcher, accountsRetriever)

    fun reportUpdatePropertiesError(error: Throwable, properties: UpdateableProperties?) {
        eventReporter.report(OnUpdateError.instance, ErrorParam(error), KeyValueParam("properties", properties.toString()))
    }

    /** Each stored account that maps to an account, reported with its uid. */
    suspend fun reportAccounts() {
        val currentAccountSource = withContext(Dispatchers.IO) { checkNotNull(accountsRetriever) { "No accounts to report" }.retrieve() }
        val items = currentAccountSource.accounts
        for (entry in items) {
            val config = currentAccountSource.accountMapper.toPassportAccount(entry) ?: continue
            eventReporter.report(ACCOUNT, UidParam(config.uid))
        }
    }

    /** The time of the report, in milliseconds. */
    suspend fun reportTimestamp() {
        val timestamp = System.currentTimeMillis()
        eventReporter.report(TIMESTAMP, KeyValueParam("timestamp", timestamp.toString()))
    }

    private companion object {
        val ACCOUNT = ReportEventBase(null, "coordinator.account")
        val TIMESTAMP = ReportEventBase(null, "coordinator.timestamp")
    }
}
