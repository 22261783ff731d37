/*
 * Supplies either an AppInfoHelper or an ExperimentsHolder through one Provider type, depending on
 * the id fixed at construction. The six upstream slots are typed as Any and cast inside get(), so
 * the caller must wire each slot with the type the chosen branch expects. A mismatch fails with
 * ClassCastException only when get() runs. Each get() reads every slot once and builds a new
 * object, with nothing cached here.
 */
package com.yandex.passport.internal.di.module

import android.content.Context
import com.yandex.passport.common.Clock
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.flags.experiments.ExperimentsCurrentSession
import com.yandex.passport.internal.flags.experiments.ExperimentsFilter
import com.yandex.passport.internal.flags.experiments.ExperimentsHolder
import com.yandex.passport.internal.network.mappers.AccountMapper
import com.yandex.passport.internal.report.CommonParamsProvider
import com.yandex.passport.internal.report.reporters.EventReporterHolder
import com.yandex.passport.internal.util.AppInfoHelper
import dagger.internal.Provider

/**
 * Builds one dependency, chosen by [id]. The provider slots are shared between ids,
 * so each id reads them as different types.
 */
class CommonSwitchingProvider<T> internal constructor(
    private val commonModule: CoreModule,
    private val contextProvider: Provider<Any>,
    private val analyticsHelperProvider: Provider<Any>,
    private val accountManagerHelperProvider: Provider<Any>,
    private val accountRetrieverProvider: Provider<Any>,
    private val experimentsHolderProvider: Provider<Any>,
    private val accountMapperProvider: Provider<Any>,
    private val id: Int
) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        // Id 0 selects AppInfoHelper, and every other value, not only 1, falls through to the
        // ExperimentsHolder branch.
        return when (id) {
            0 -> {
                // AppInfoHelper is given the package name and package manager read from this
                // Context, not the Context itself.
                val context = contextProvider.get() as Context
                val analyticsHelper = analyticsHelperProvider.get() as AnalyticsHelper
                val accountManagerHelper = accountManagerHelperProvider.get() as AndroidAccountManagerHelper
                val accountsRetriever = accountRetrieverProvider.get() as SynchronizedAccountProvider
                val experimentsHolder = experimentsHolderProvider.get() as ExperimentsHolder
                val accountMapper = accountMapperProvider.get() as AccountMapper
                AppInfoHelper(
                    context.packageName,
                    context.packageManager,
                    analyticsHelper,
                    accountManagerHelper,
                    accountsRetriever,
                    experimentsHolder,
                    accountMapper
                ) as T
            }
            else -> {
                val context = contextProvider.get() as Context
                // In this branch the slots carry different types than their names suggest: the
                // analytics helper slot holds a Clock, and the next four hold the filter, reporter
                // holder, params provider and current session.
                val clock = analyticsHelperProvider.get() as Clock
                val experimentsFilter = accountManagerHelperProvider.get() as ExperimentsFilter
                val experimentReporter = accountRetrieverProvider.get() as EventReporterHolder
                val commonParamsProvider = experimentsHolderProvider.get() as CommonParamsProvider
                val experimentsCurrentSession = accountMapperProvider.get() as ExperimentsCurrentSession
                // Stored experiments sit in a private preferences file of their own, apart from
                // the current-session file.
                val preferences = context.getSharedPreferences("experiments", Context.MODE_PRIVATE)
                // The constructor order differs from the slot order, because the preferences come
                // second, right after the clock.
                ExperimentsHolder(
                    clock,
                    preferences,
                    experimentsFilter,
                    experimentReporter,
                    commonParamsProvider,
                    experimentsCurrentSession
                ) as T
            }
        }
    }
}
