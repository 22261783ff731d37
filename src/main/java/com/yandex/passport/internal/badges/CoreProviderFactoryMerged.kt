// The bindings of com.yandex.passport.internal.badges.CoreProviderFactory as R8 merged them into
// the class (kinds 2, 3, 5, 9, 12, 16-18, 20 and 21: the sign-in library's process component's
// storages, mappers, reporters); the class hands kinds 9, 16 and 18 (the data stores) to this.
package com.yandex.passport.internal.badges

import android.content.ClipboardManager
import android.content.Context
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl
import com.yandex.passport.common.coroutine.CoroutineScopesImpl
import com.yandex.passport.data.mapper.UserInfoMapper
import com.yandex.passport.internal.clipboard.ClipboardController
import com.yandex.passport.internal.common.ApplicationInfoProvider
import com.yandex.passport.internal.common.ApplicationResourcesProvider
import com.yandex.passport.internal.config.AppConfigStorage
import com.yandex.passport.internal.config.PrefsProvider
import com.yandex.passport.internal.config.SsoConfigStorage
import com.yandex.passport.internal.config.VpnCookieStorage
import com.yandex.passport.internal.config.WhiteListRegexConfigStorage
import com.yandex.passport.internal.config.template.TemplateConfigRepository
import com.yandex.passport.internal.config.template.TemplateConfigSerializer
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.core.accounts.MemberAccountRepository
import com.yandex.passport.internal.core.linkage.LinkageUpdater
import com.yandex.passport.internal.credentials.MasterCredentialsProvider
import com.yandex.passport.internal.di.module.DataStoreFileProvider
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.experiments.ExperimentsReportHelper
import com.yandex.passport.internal.flags.experiments.ExperimentsStorage
import com.yandex.passport.internal.methods.performer.ExecuteCheckVpnStatusPerformer
import com.yandex.passport.internal.network.BackendReporter
import com.yandex.passport.internal.network.mappers.AuthorizationResultDataMapper
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.properties.PropertyUpdater
import com.yandex.passport.internal.provider.communication.CommunicationHandler
import com.yandex.passport.internal.provider.communication.CommunicationListener
import com.yandex.passport.internal.provider.communication.MessageChannelHolder
import com.yandex.passport.internal.push.ActiveNotificationsReader
import com.yandex.passport.internal.report.reporters.AccountReporter
import com.yandex.passport.internal.report.reporters.FeatureGatedReporter
import com.yandex.passport.internal.report.reporters.SocialFlagReporter
import com.yandex.passport.internal.storage.PreferencesSerializer
import com.yandex.passport.internal.storage.datastore.DataStoreManagerImpl
import com.yandex.passport.internal.usecase.vpn.CheckVpnStatusUseCase
import dagger.internal.Provider

/**
 * Builds the object that caseIndex selects from the single value the dependency provider gives.
 * Each case calls dependency.get() once, casts the value to the type it needs and either wraps it,
 * returns it unchanged (17) or passes it into a data-store builder (16 and 18). The caller must
 * pair each index with a provider of the matching type. A mismatched type fails with
 * ClassCastException at the cast. Indexes without a case (such as 0, 1, 4 or 14) throw an
 * AssertionError that carries the index. Whether the results are shared depends on what the
 * provider returns on each get.
 */
internal fun mergedCoreProvider(caseIndex: Int, dependency: Provider<*>): Any {
        return when (caseIndex) {
            2 -> {
                // Cases 2, 3, 5, 16, 18 and 20 all expect a Context here, so one Context provider
                // can serve any of them.
                val first = dependency.get() as Context
                ApplicationInfoProvider(first)
            }
            3 -> {
                val first = dependency.get() as Context
                ApplicationResourcesProvider(first)
            }
            5 -> {
                val first = dependency.get() as Context
                AppConfigStorage(first)
            }
            9 -> {
                // The cast ties this case to a provider of app.dispatch.h_2. The repository only
                // holds that value.
                val first = dependency.get() as app.dispatch.h_2
                TemplateConfigRepository(first)
            }
            12 -> {
                // The updater is handed over as it is, so the LinkageUpdater works on whatever
                // AccountsUpdater instance the provider gives.
                val first = dependency.get() as AccountsUpdater
                LinkageUpdater(first)
            }
            16 -> {
                val first = dependency.get() as Context
                // Cases 16 and 18 share one call shape. They differ only in the serializer, the
                // l_2 argument and the DataStoreFileProvider index (0 here, 2 there).
                val corruptionAction = cg.l_2(19)
                // The value of this call is the result of case 16, because a when branch yields
                // its last expression.
                app.dispatch.i_2.a(
                    PreferencesSerializer.INSTANCE,
                    v3.c_2(7, corruptionAction),
                    DataStoreFileProvider(first, 0),
                    12
                )
            }
            17 -> {
                // Pass-through like case 14, and the dependency must already be a
                // DataStoreManagerImpl.
                val first = dependency.get() as DataStoreManagerImpl
                // No new object is made. Callers of case 17 get the provider's own instance, so
                // any state in it is shared with the provider's other users.
                first
            }
            18 -> {
                val first = dependency.get() as Context
                // For example, caseIndex 18 with a Context provider builds a store whose
                // serializer reads every file as a new TemplateConfig and writes nothing. The
                // stored contents therefore never reach the returned config.
                val corruptionAction = cg.l_2(20)
                app.dispatch.i_2.a(
                    TemplateConfigSerializer,
                    v3.c_2(7, corruptionAction),
                    DataStoreFileProvider(first, 2),
                    12
                )
            }
            20 -> {
                val first = dependency.get() as Context
                // Like cases 2, 3 and 5, this only keeps the Context for the storage it builds.
                ExperimentsStorage(first)
            }
            21 -> {
                val first = dependency.get() as FeatureGatedReporter
                // The reporter is passed straight to the helper, so the helper depends on the
                // FeatureGatedReporter the provider gives.
                ExperimentsReportHelper(first)
            }
            else -> throw AssertionError(caseIndex)
        }
}
