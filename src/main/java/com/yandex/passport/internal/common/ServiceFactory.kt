/*
 * Acts as one Dagger provider shared by many bindings: the integer id picks which dependency get()
 * builds, and provider1 and provider2 supply its two arguments. Each call to get() reads both
 * providers, casts their values to the types the chosen branch needs and constructs a new object,
 * with no instance cached between calls. Ids 0 to 28 map to fixed types, and any other id,
 * including negative ones, falls to the else branch. Id 7 differs from the rest by assembling a
 * coroutine-backed store through several helper calls instead of calling one constructor.
 */
package com.yandex.passport.internal.common

import android.content.Context
import com.yandex.passport.common.Clock
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.UiLanguageProvider
import com.yandex.passport.internal.analytics.EventReporter as AnalyticsEventReporter
import com.yandex.passport.internal.config.ConfigStorage
import com.yandex.passport.internal.config.PrefsProvider
import com.yandex.passport.internal.core.accounts.AccountSynchronizer
import com.yandex.passport.internal.core.accounts.DelayedAccountProvider
import com.yandex.passport.internal.core.accounts.PreferenceAccountsProvider
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.core.linkage.AccountLinkage
import com.yandex.passport.internal.core.sync.AccountSyncService
import com.yandex.passport.internal.core.tokens.ClientTokenDroppingInteractor
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.database.diary.DiaryMethodStorage
import com.yandex.passport.internal.di.module.ContextFunction
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.filter.AccountFilter
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.experiments.ExperimentsConfig
import com.yandex.passport.internal.flags.experiments.ExperimentsProvider
import com.yandex.passport.internal.network.ApiUrlProvider
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.mappers.AccountMapper
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.provider.communication.CommunicationImpl
import com.yandex.passport.internal.provider.communication.CommunicationSource
import com.yandex.passport.internal.provider.communication.MessageBatch
import com.yandex.passport.internal.provider.communication.MessageFactory
import com.yandex.passport.internal.push.PushFeatureGate
import com.yandex.passport.internal.push.PushServiceHelper
import com.yandex.passport.internal.report.CommonParamsProvider
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.diary.DiaryReporter
import com.yandex.passport.internal.report.diary.DiaryStorage
import com.yandex.passport.internal.report.diary.MethodDiary
import com.yandex.passport.internal.report.reporters.AnnouncementReporter
import com.yandex.passport.internal.report.reporters.ErrorReporter
import com.yandex.passport.internal.report.reporters.EventFeatureReporter
import com.yandex.passport.internal.report.reporters.ExternalAnalyticsReporter
import com.yandex.passport.internal.report.reporters.FeatureGatedMapReporter
import com.yandex.passport.internal.report.reporters.FeatureGatedReporter
import com.yandex.passport.internal.report.reporters.FeatureGatedReporterB
import com.yandex.passport.internal.report.reporters.FeatureGatedReporterC
import com.yandex.passport.internal.report.reporters.FeatureReporter
import com.yandex.passport.internal.report.reporters.FlagReporter
import com.yandex.passport.internal.report.reporters.ModeReporter
import com.yandex.passport.internal.report.reporters.PassportFlagReporter
import com.yandex.passport.internal.report.reporters.SocialFlagReporter
import com.yandex.passport.internal.storage.PreferenceStorage
import dagger.internal.Provider

/**
 * Creates the dependency selected by [id] from two providers.
 */
internal class ServiceFactory(
    private val provider1: Provider<*>,
    private val provider2: Provider<*>,
    private val id: Int,
) : Provider<Any> {
    /**
     * The casts are checked only at runtime, so a provider wired to the wrong id fails here, when
     * get() is called, with a ClassCastException. Every branch reads provider1 before provider2.
     */
    override fun get(): Any = when (id) {
        // Builds the PassportAppInfo defined alongside, whose name overrides come from the
        // properties supplied by provider2.
        0 -> PassportAppInfo(
            provider1.get() as Context,
            provider2.get() as PassportProperties2
        )
        // PassportAppInfo extends ApplicationDetailsProvider, so an instance like the one id 0
        // builds satisfies this cast.
        1 -> ConfigStorage(
            provider1.get() as PrefsProvider,
            provider2.get() as ApplicationDetailsProvider
        )
        // Ids 2 to 6 build account and token services; each constructor takes exactly the two
        // casts shown, in this order.
        2 -> DelayedAccountProvider(
            provider1.get() as DatabaseHelper,
            provider2.get() as AccountMapper
        )
        3 -> PreferenceAccountsProvider(
            provider1.get() as Context,
            provider2.get() as PreferenceStorage
        )
        4 -> AccountLinkage(
            provider1.get() as SynchronizedAccountProvider,
            provider2.get() as Clock
        )
        5 -> AccountSyncService(
            provider1.get() as Context,
            provider2.get() as AccountSynchronizer
        )
        6 -> ClientTokenDroppingInteractor(
            provider1.get() as DatabaseHelper,
            provider2.get() as AnalyticsEventReporter
        )
        // Id 7 is the only branch that builds its result in steps: the Context becomes a file
        // producer, the FlagReporter becomes a callback, and the resulting store runs on a scope
        // of its own.
        7 -> {
            val context = provider1.get() as Context
            val storageReporter = provider2.get() as FlagReporter
            // The FlagReporter from provider2 reaches the store only through this callback object.
            val reporterCallback = v3.c_2(7, Vh.a_2(20, storageReporter))
            // Wraps the context; the file producer below is built from this wrapper.
            val contextFunction = ContextFunction(context, 1)
            val initial = emptyList<Any?>()
            kotlinx.coroutines.Dispatchers.Default
            // The scope combines the IO dispatcher with a SupervisorJob, so one failing child
            // coroutine does not cancel the scope or its other children.
            val dispatcher = kotlinx.coroutines.Dispatchers.IO
            val job = kotlinx.coroutines.SupervisorJob()
            val scope = kotlinx.coroutines.CoroutineScope(dispatcher + job)
            val serializer = P1.i_2.a
            val fileProducer = Dc.j_2(3, contextFunction)
            // initTasks holds exactly one entry, built from the empty initial list.
            val initTasks = listOf(app.dispatch.d_2(initial, null))
            // The arguments go in as file producer, serializer, init tasks, reporter callback,
            // then scope.
            val store = app.dispatch.I_2(fileProducer, serializer, initTasks, reporterCallback, scope)
            // The wrapped store is the value of this branch, so get() returns this result rather
            // than store itself.
            P1.d_2(store)
        }
        // Ids 8 to 15 each build one service directly from two ready-made dependencies, with no
        // extra setup.
        8 -> AccountFilter(provider1.get() as Context, provider2.get() as FlagReporter)
        9 -> ExperimentsProvider(provider1.get() as ExperimentsConfig, provider2.get() as FlagRepository)
        10 -> ApiUrlProvider(provider1.get() as BaseUrlDispatcher, provider2.get() as EnvironmentDataMapper)
        11 -> CommunicationImpl(provider1.get() as CommunicationSource, provider2.get() as MessageBatch)
        12 -> CommunicationSource(provider1.get() as Context, provider2.get() as MessageFactory)
        13 -> PushServiceHelper(provider1.get() as Context, provider2.get() as BaseUrlDispatcher)
        14 -> PushFeatureGate(provider1.get() as Clock, provider2.get() as FlagRepository)
        // Takes the same PassportProperties2 type that id 0 receives from provider2.
        15 -> CommonParamsProvider(provider1.get() as UiLanguageProvider, provider2.get() as PassportProperties2)
        16 -> DiaryReporter(provider1.get() as Clock, provider2.get() as MethodDiary)
        17 -> DiaryStorage(provider1.get() as DiaryMethodStorage, provider2.get() as CoroutineDispatchers)
        // Ids 18 to 28 and the fallback all take the same pair, an EventReporter and FeatureFlags,
        // so for any of them the providers must yield those two types; only the id decides which
        // reporter class is built.
        18 -> EventFeatureReporter(provider1.get() as EventReporter, provider2.get() as FeatureFlags)
        19 -> AnnouncementReporter(provider1.get() as EventReporter, provider2.get() as FeatureFlags)
        20 -> FeatureReporter(provider1.get() as EventReporter, provider2.get() as FeatureFlags)
        21 -> ExternalAnalyticsReporter(provider1.get() as EventReporter, provider2.get() as FeatureFlags)
        22 -> ModeReporter(provider1.get() as EventReporter, provider2.get() as FeatureFlags)
        23 -> SocialFlagReporter(provider1.get() as EventReporter, provider2.get() as FeatureFlags)
        24 -> PassportFlagReporter(provider1.get() as EventReporter, provider2.get() as FeatureFlags)
        25 -> FeatureGatedReporterB(provider1.get() as EventReporter, provider2.get() as FeatureFlags)
        26 -> ErrorReporter(provider1.get() as EventReporter, provider2.get() as FeatureFlags)
        27 -> FeatureGatedReporterC(provider1.get() as EventReporter, provider2.get() as FeatureFlags)
        // Id 28 is the last explicit case; any id not matched above, for example 29 or -1, builds
        // FeatureGatedMapReporter from the same two arguments instead of failing.
        28 -> FeatureGatedReporter(provider1.get() as EventReporter, provider2.get() as FeatureFlags)
        else -> FeatureGatedMapReporter(provider1.get() as EventReporter, provider2.get() as FeatureFlags)
    }
}
