/*
 * Turns a single upstream provider into one of eleven branches picked by id. Some branches wrap
 * the upstream value or read from it, and others pass it on with only a cast. Because the upstream
 * type depends on the id, each id must be paired with a matching provider, or get() throws
 * ClassCastException.
 */
package com.yandex.passport.internal.di.module

import android.content.ClipboardManager
import android.content.Context
import com.yandex.passport.common.permission.PermissionChecker
import com.yandex.passport.data.mapper.UserInfoMapper
import com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.flags.experiments.ExperimentsCurrentSession
import com.yandex.passport.internal.flags.experiments.ExperimentsPackageInfo
import com.yandex.passport.internal.properties.PassportProperties2 as Properties
import com.yandex.passport.internal.provider.communication.CommunicationHandler as CommunicationImpl
import com.yandex.passport.internal.report.MetricaEventReporter
import com.yandex.passport.internal.sloth.SlothHandler
import io.appmetrica.analytics.IReporterYandex
import kotlinx.serialization.json.Json
import dagger.internal.Provider

/**
 * Builds one dependency from a single upstream provider, chosen by [id].
 */
internal class SwitchingProvider<T>(
    private val module: CoreModule,
    private val provider: Provider<Any>,
    private val id: Int
) : Provider<T> {
    /**
     * Each call to get() builds a new object for ids 0, 2, 3, 4, 6 and above 9. Ids 5, 7, 8 and 9
     * return the upstream value itself.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        return when (id) {
            0 -> AnalyticsTrackerWrapper(provider.get() as IReporterYandex) as T
            // Id 1 looks the clipboard service up from the Context rather than constructing
            // anything.
            1 -> (provider.get() as Context).getSystemService(ClipboardManager::class.java) as T
            2 -> EventReporter(provider.get() as AnalyticsTrackerWrapper) as T
            // The session state is kept in its own private preferences file.
            3 -> ExperimentsCurrentSession(
                (provider.get() as Context).getSharedPreferences("experiments_current_session", Context.MODE_PRIVATE)
            ) as T
            4 -> ExperimentsPackageInfo((provider.get() as Context).packageName) as T
            // The first cast checks the value against the concrete class before the unchecked cast
            // to T. A wrongly wired upstream value therefore fails here, not later at the use
            // site.
            5 -> provider.get() as CommunicationImpl as T
            6 -> PermissionChecker(provider.get() as Context) as T
            7 -> provider.get() as MetricaEventReporter as T
            8 -> provider.get() as SlothHandler as T
            9 -> provider.get() as Properties as T
            else -> UserInfoMapper(provider.get() as Json) as T
        }
    }
}
