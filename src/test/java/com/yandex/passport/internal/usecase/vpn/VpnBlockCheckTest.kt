package com.yandex.passport.internal.usecase.vpn

import P1.d_2
import android.accounts.AccountManager
import com.bumptech.glide.c_2
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineScopesImpl
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.permission.PermissionChecker
import com.yandex.passport.data.network.CheckVpnBlockRequest
import com.yandex.passport.data.network.CheckVpnBlockRequestFactory
import com.yandex.passport.data.network.ClientOrMasterTokenRequest
import com.yandex.passport.data.network.ClientOrMasterTokenRequestFactory
import com.yandex.passport.data.network.ClientTokenResult
import com.yandex.passport.data.network.ErrorResponse
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.internal.account.CurrentAccountManager
import com.yandex.passport.internal.account.CurrentAccountStorage
import com.yandex.passport.internal.autologin.AutoLoginUseCase
import com.yandex.passport.internal.common.DeviceInfoProvider
import com.yandex.passport.internal.config.PrefsProvider
import com.yandex.passport.internal.config.VpnCookieStorage
import com.yandex.passport.internal.core.accounts.AccountsUpdater as CoreAccountsUpdater
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.core.accounts.DelayedAccountProvider
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.credentials.ClientCredentials
import com.yandex.passport.internal.database.ClientTokenDao
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.entities.Allowed
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.helper.BootstrapHelper
import com.yandex.passport.internal.network.AccountSourceStore
import com.yandex.passport.internal.network.BackendReporter
import com.yandex.passport.internal.network.BaseBackendUrlDispatcher
import com.yandex.passport.internal.network.UrlDispatcher
import com.yandex.passport.internal.network.mappers.AccountMapper
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.properties.PropertyUpdater
import com.yandex.passport.internal.provider.communication.CommunicationHandler
import com.yandex.passport.internal.provider.communication.MessageChannelHolder
import com.yandex.passport.internal.push.ChooserWrapperLambda
import com.yandex.passport.internal.push.PushSubscriber
import com.yandex.passport.internal.push.PushSubscriptionStarter
import com.yandex.passport.internal.push.PushVersionMigration
import com.yandex.passport.internal.push.SubscriptionEnqueuePerformer
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportSink
import com.yandex.passport.internal.report.reporters.EncryptReporter
import com.yandex.passport.internal.report.reporters.FeatureGatedReporter
import com.yandex.passport.internal.report.reporters.PlaceReporter
import com.yandex.passport.internal.report.reporters.ScreenFlagReporter
import com.yandex.passport.internal.report.reporters.SocialFlagReporter
import com.yandex.passport.internal.storage.PreferenceStorage
import com.yandex.passport.internal.storage.datastore.DataStoreManager
import com.yandex.passport.internal.usecase.CookieCipher
import com.yandex.passport.internal.usecase.GetClientTokenUseCase
import com.yandex.passport.internal.usecase.MasterKeyProvider
import com.yandex.passport.internal.usecase.SecretEncryptor
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.passport.SignInServer
import com.yandex.passport.api.Environment as ApiEnvironment

/**
 * The VPN blocker's check against the backend stand-in: a check the backend refuses lets the
 * account in (the listeners are told so, no cookie is kept); a user who switched the blocker off is
 * not checked.
 */
@RunWith(RobolectricTestRunner::class)
class VpnBlockCheckTest {

    private val context = RuntimeEnvironment.getApplication()
    private val dispatchers = CoroutineDispatchers()
    private val flags = FlagRepository()
    private val reporter = EventReporter(object : ReportSink {
        override fun report(reportName: String, params: Map<String, String>) = Unit
        override fun reportLinked(reportName: String, params: LinkedHashMap<String, String>) = Unit
    })
    private val keys = MasterKeyProvider(FeatureGatedReporter(reporter, FeatureFlags(flags)))
    private val mapper = AccountMapper()
    private val database = DatabaseHelper(context, SecretEncryptor(flags, EncryptReporter(reporter), keys), CookieCipher(keys), mapper, flags)
    private val helper = AndroidAccountManagerHelper(AccountManager.get(context))
    private val accounts = SynchronizedAccountProvider(
        ImmediateAccountsRetriever(helper, DelayedAccountProvider(database, mapper), database, mapper), BootstrapHelper(database)
    )
    private val properties = PassportProperties2(mapOf(ApiEnvironment.PRODUCTION to ClientCredentials("client-id", "client-secret")), null)
    private val preferences = PreferenceStorage(context)
    private val pushSubscriber = PushSubscriber(preferences)
    private val details = ApplicationDetailsProvider(context)
    private val prefs = PrefsProvider(context)
    private val channel = MessageChannelHolder()

    private fun controller(server: SignInServer): VpnController {
        val okHttp = OkHttpRequestUseCase(dispatchers.io, BaseOkHttpUseCase(dispatchers, OkHttpClient()))
        val urls = BaseUrlProvider(BaseBackendUrlDispatcher(UrlDispatcher(mapOf(Environment.PRODUCTION to server.url))))
        val backendReporter = BackendReporter(SocialFlagReporter(reporter, FeatureFlags(flags)))
        val sources = AccountSourceStore(DataStoreManager(d_2()), details, ScreenFlagReporter(reporter, FeatureFlags(flags)))
        val pushStarter = PushSubscriptionStarter(
            context, properties, PermissionChecker(context), flags,
            SubscriptionEnqueuePerformer(
                context, CoroutineScopesImpl(dispatchers), dispatchers,
                PushVersionMigration(dispatchers, preferences) { ChooserWrapperLambda(pushSubscriber) }
            )
        )
        val clientToken = GetClientTokenUseCase(
            dispatchers, properties, ClientTokenDao(database), CoreAccountsUpdater(helper),
            ClientOrMasterTokenRequest(
                dispatchers, okHttp, backendReporter,
                response.RemoteCommandService(ClientTokenResult.serializer(), ErrorResponse.serializer()), c_2(7),
                ClientOrMasterTokenRequestFactory(urls, CommonBackendQuery(details)), sources
            ),
            database, pushStarter, PlaceReporter(reporter, FeatureFlags(flags)), pushSubscriber, EnvironmentDataMapper()
        )
        val current = CurrentAccountManager(CurrentAccountStorage(preferences), helper)
        val useCase = VpnBlockCheckUseCase(
            dispatchers, AutoLoginUseCase(preferences), current, accounts, properties, PropertyUpdater(properties),
            clientToken, CheckVpnBlockRequest(dispatchers, okHttp, backendReporter, CheckVpnBlockRequestFactory(urls, CommonBackendQuery(details))),
            EnvironmentDataMapper(), DeviceInfoProvider(context), details, VpnCookieStorage(prefs), CommunicationHandler(channel)
        )
        return VpnController(useCase, current, prefs, context)
    }

    @Test
    fun refusedCheckLetsTheAccountInAndKeepsNoCookie() = SignInServer().use { server ->
        runBlocking { VpnCheckCoroutine(controller(server)).invoke(this) }

        assertEquals(listOf("/1/bundle/vpn/check/"), server.requests)
        assertEquals(listOf(Allowed), channel.channel.replayCache)
        assertNull(VpnCookieStorage(prefs).getVpnCookie())
    }

    @Test
    fun switchedOffBlockerChecksNothing() = SignInServer().use { server ->
        val controller = controller(server)
        runBlocking {
            VpnBlockerCoroutine(controller, true).invoke(this)
            VpnCheckCoroutine(controller).invoke(this)
        }

        assertEquals(emptyList<String>(), server.requests)
        assertEquals(true, prefs.getPreferences(Environment.PRODUCTION)!!.getBoolean("vpnBlockerUserDisabled", false))
    }
}
