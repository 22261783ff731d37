/*
 * Turns one dependency provider into a provider of a library object: get() reads the dependency,
 * casts the value to the type the chosen case expects and passes it to that object's constructor.
 * The case is fixed by caseIndex when the factory is built, so an instance always takes the same
 * branch, and the dependency is read again on every call. Factories can feed one another because
 * this class is itself a Provider; for example, case 7 expects the PrefsProvider that case 4
 * makes.
 */
package com.yandex.passport.internal.badges

import android.content.ClipboardManager
import android.content.Context
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl
import com.yandex.passport.common.coroutine.CoroutineScopesImpl
import com.yandex.passport.data.mapper.UserInfoMapper
import com.yandex.passport.internal.clipboard.ClipboardController
import com.yandex.passport.internal.config.PrefsProvider
import com.yandex.passport.internal.config.SsoConfigStorage
import com.yandex.passport.internal.config.VpnCookieStorage
import com.yandex.passport.internal.config.WhiteListRegexConfigStorage
import com.yandex.passport.internal.core.accounts.MemberAccountRepository
import com.yandex.passport.internal.credentials.MasterCredentialsProvider
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.methods.performer.ExecuteCheckVpnStatusPerformer
import com.yandex.passport.internal.network.BackendReporter
import com.yandex.passport.internal.network.mappers.AuthorizationResultDataMapper
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.properties.PropertyUpdater
import com.yandex.passport.internal.push.ActiveNotificationsReader
import com.yandex.passport.internal.push.PushAccountSource
import com.yandex.passport.internal.core.announcing.AnnouncingHelper
import com.yandex.passport.internal.report.reporters.AuthEventReporter
import com.yandex.passport.internal.report.reporters.AccountReporter
import com.yandex.passport.internal.report.reporters.SocialFlagReporter
import com.yandex.passport.internal.usecase.vpn.CheckVpnStatusUseCase
import com.yandex.passport.internal.provider.communication.CommunicationHandler
import com.yandex.passport.internal.provider.communication.CommunicationListener
import com.yandex.passport.internal.provider.communication.MessageChannelHolder
import com.yandex.passport.internal.common.ApplicationInfoProvider
import com.yandex.passport.internal.common.ApplicationResourcesProvider
import com.yandex.passport.internal.config.AppConfigStorage
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.core.linkage.LinkageUpdater
import com.yandex.passport.internal.flags.experiments.ExperimentsReportHelper
import com.yandex.passport.internal.flags.experiments.ExperimentsStorage
import com.yandex.passport.internal.report.reporters.FeatureGatedReporter
import com.yandex.passport.internal.storage.datastore.DataStoreManagerImpl
import dagger.internal.Provider

/**
 * Builds one object per get() call from a single dependency, chosen by caseIndex. The program
 * makes 26 and 27 (the communication component's handler and listener); the library's other kinds
 * stand here too, and 9, 16 and 18 (the template and preferences data stores, made by the store
 * factory `app/dispatch/i_2`) are CoreProviderFactoryMerged.kt's.
 */
class CoreProviderFactory(
    @JvmField val dependency: Provider<*>,
    @JvmField val caseIndex: Int,
) : Provider<Any> {
    /**
     * Every branch calls dependency.get() once, and an `as` cast throws ClassCastException when
     * the value has another type, so a wrongly wired dependency fails here on the first get()
     * rather than at construction. The indices are distinct constants, so the order of the
     * branches has no effect; that is why 28 can come before 26 and 11 after 27.
     */
    override fun get(): Any {
        return when (caseIndex) {
            0 -> {
                val dispatchers = dependency.get() as CoroutineDispatchers
                // The value is cast down from the CoroutineDispatchers interface to
                // CoroutineDispatchersImpl to read defaultDispatcher, so a dependency that yields
                // any other implementation fails here with ClassCastException.
                val dispatcher = (dispatchers as CoroutineDispatchersImpl).defaultDispatcher
                UserBadgesMapper(dispatcher)
            }
            1 -> {
                val first = dependency.get() as ClipboardManager
                ClipboardController(first)
            }
            4 -> {
                // Cases 2, 3, 4, 5, 6, 8, 11, 20 and 28 all take a Context straight from the
                // dependency and wrap it in a new object on each call.
                val first = dependency.get() as Context
                PrefsProvider(first)
            }
            6 -> {
                val first = dependency.get() as Context
                SsoConfigStorage(first)
            }
            7 -> {
                // Needs a PrefsProvider, the type that case 4 builds from a Context, so the
                // dependency here may itself be a CoreProviderFactory with caseIndex 4.
                val first = dependency.get() as PrefsProvider
                VpnCookieStorage(first)
            }
            8 -> {
                val first = dependency.get() as Context
                WhiteListRegexConfigStorage(first)
            }
            10 -> {
                val first = dependency.get() as AccountReporter
                MemberAccountRepository(first)
            }
            13 -> {
                // Cases 13 and 25 both read PassportProperties2 and differ only in what they
                // build: a MasterCredentialsProvider here and a PropertyUpdater in case 25.
                val first = dependency.get() as PassportProperties2
                MasterCredentialsProvider(first)
            }
            14 -> {
                // Cases 14, 15 and 17 build nothing new; the cast only checks the type, and the
                // dependency's own object is returned, so these factories return whatever that
                // provider returns.
                val first = dependency.get() as CoroutineDispatchersImpl
                first
            }
            15 -> {
                val first = dependency.get() as CoroutineScopesImpl
                first
            }
            19 -> {
                val first = dependency.get() as FlagRepository
                FeatureFlags(first)
            }
            22 -> {
                val first = dependency.get() as CheckVpnStatusUseCase
                ExecuteCheckVpnStatusPerformer(first)
            }
            23 -> {
                val first = dependency.get() as SocialFlagReporter
                BackendReporter(first)
            }
            24 -> {
                val first = dependency.get() as UserInfoMapper
                AuthorizationResultDataMapper(first)
            }
            25 -> {
                val first = dependency.get() as PassportProperties2
                PropertyUpdater(first)
            }
            28 -> {
                val first = dependency.get() as Context
                ActiveNotificationsReader(first)
            }
            // Cases 26 and 27 both read a MessageChannelHolder. When one holder stands behind both
            // dependencies, the handler and the listener receive the same object.
            26 -> {
                val first = dependency.get() as MessageChannelHolder
                CommunicationHandler(first)
            }
            27 -> {
                val first = dependency.get() as MessageChannelHolder
                CommunicationListener(first)
            }
            11 -> {
                val first = dependency.get() as Context
                AnnouncingHelper(first)
            }
            2 -> {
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
            12 -> {
                val first = dependency.get() as AccountsUpdater
                LinkageUpdater(first)
            }
            17 -> {
                val first = dependency.get() as DataStoreManagerImpl
                first
            }
            20 -> {
                val first = dependency.get() as Context
                ExperimentsStorage(first)
            }
            21 -> {
                val first = dependency.get() as FeatureGatedReporter
                ExperimentsReportHelper(first)
            }
            // These three indices are handed on unchanged, together with the same dependency, so
            // their casts and constructors run inside mergedCoreProvider and not in this method.
            9, 16, 18 -> mergedCoreProvider(caseIndex, dependency)
            else -> {
                // Every index from 0 to 28 has a branch above, so only values outside that range
                // reach this branch, including negative ones. Such a factory builds a
                // PushAccountSource from an AuthEventReporter.
                val first = dependency.get() as AuthEventReporter
                PushAccountSource(first)
            }
        }
    }
}
