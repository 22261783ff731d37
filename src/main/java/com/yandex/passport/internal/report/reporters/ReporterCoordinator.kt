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

/**
 * Written (no file holds it; `UpdatedPropertiesReportPerformer` reads it): the library's reports
 * that no single flow owns. A failed update of the host's properties is reported with the error and
 * the properties it was given.
 */
internal class ReporterCoordinator(private val eventReporter: EventReporter) {

    /**
     * The merged provider's form (`core/accounts/AccountsServiceProvider` id 3): the graph's parts it
     * is built from there; its reports go to [reportDispatcher], the event reporter (a guess), and no
     * body here reads the others.
     */
    constructor(
        context: Context, accountManagerHelper: AndroidAccountManagerHelper, accountsRetriever: SynchronizedAccountProvider,
        notificationsReader: ActiveNotificationsReader, tombstoneManager: NetworkMarker, networkStatus: NetworkStatusProvider,
        reportDispatcher: EventReporter, features: FeatureFlags, accountMapper: AccountMapper,
    ) : this(reportDispatcher)

    fun reportUpdatePropertiesError(error: Throwable, properties: UpdateableProperties?) {
        eventReporter.report(OnUpdateError.instance, ErrorParam(error), KeyValueParam("properties", properties.toString()))
    }
}
