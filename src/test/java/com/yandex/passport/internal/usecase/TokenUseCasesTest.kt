/*
 * Runs the account token use cases against a local SignInServer and checks what they leave in the
 * client token table, the push subscription flag and the current-account preference. Every use
 * case and every assertion shares one database, one AccountManager helper, one PreferenceStorage
 * and one PushSubscriber. A write by a use case is therefore seen directly through ClientTokenDao,
 * PushSubscriber and the preferences. Small factory helpers rebuild the network parts per test and
 * point production URLs at the server, and each test that needs an account first calls signedIn.
 */
package com.yandex.passport.internal.usecase

import P1.d_2
import accounts.AccountTypeHolder
import android.accounts.Account
import android.accounts.AccountManager
import android.os.Bundle
import com.bumptech.glide.c_2
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.IntentFactory
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineScopesImpl
import com.yandex.passport.common.permission.PermissionChecker
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.exceptions.PassportException
import com.yandex.passport.data.network.ClientOrMasterTokenRequest
import com.yandex.passport.data.network.ClientOrMasterTokenRequestFactory
import com.yandex.passport.data.network.ClientTokenResult
import com.yandex.passport.data.network.ErrorResponse
import com.yandex.passport.data.network.RevokeMasterTokenRequest
import com.yandex.passport.data.network.RevokeRequestFactory
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.internal.account.CurrentAccountStorage
import com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.core.accounts.DelayedAccountProvider
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever
import com.yandex.passport.internal.core.accounts.MemberAccountRepository
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.core.tokens.ClientTokenDroppingInteractor
import com.yandex.passport.internal.credentials.ClientCredentials
import com.yandex.passport.internal.credentials.MasterCredentialsProvider
import com.yandex.passport.internal.database.ClientTokenDao
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.entities.ClientToken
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
import com.yandex.passport.internal.push.ChooserWrapperLambda
import com.yandex.passport.internal.push.PushSubscriber
import com.yandex.passport.internal.push.PushSubscriptionStarter
import com.yandex.passport.internal.push.PushVersionMigration
import com.yandex.passport.internal.push.SubscriptionEnqueuePerformer
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportSink
import com.yandex.passport.internal.report.T6_2
import com.yandex.passport.internal.report.reporters.AccountReporter
import com.yandex.passport.internal.report.reporters.EncryptReporter
import com.yandex.passport.internal.report.reporters.FeatureGatedReporter
import com.yandex.passport.internal.report.reporters.PlaceReporter
import com.yandex.passport.internal.report.reporters.RevokePlace
import com.yandex.passport.internal.report.reporters.ScreenFlagReporter
import com.yandex.passport.internal.report.reporters.SocialFlagReporter
import com.yandex.passport.internal.storage.PreferenceStorage
import com.yandex.passport.internal.storage.datastore.DataStoreManager
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.passport.SignInServer
import com.yandex.passport.api.Environment as ApiEnvironment

/**
 * The account's token use cases against the backend stand-in: a client token (the stored one
 * first, then the backend's), a master token's revocation, and the logout.
 */
@RunWith(RobolectricTestRunner::class)
class TokenUseCasesTest {

    private val context = RuntimeEnvironment.getApplication()
    private val dispatchers = CoroutineDispatchers()
    private val flags = FlagRepository()
    /**
     * Discards every report, since these tests check state, not events.
     */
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
    /**
     * Only PRODUCTION has credentials, and "client-id" is the client id that the token lookups and
     * inserts below use.
     */
    private val properties = PassportProperties2(mapOf(ApiEnvironment.PRODUCTION to ClientCredentials("client-id", "client-secret")), null)
    /**
     * Shared by the push subscriber, the current-account storage, the migration-flag reset and the
     * push version migration, so the logout test reads its result here.
     */
    private val preferences = PreferenceStorage(context)
    private val pushSubscriber = PushSubscriber(preferences)
    private val details = ApplicationDetailsProvider(context)
    /**
     * Reads the same database that insertClientToken writes, so inserted tokens are visible to the
     * lookups.
     */
    private val clientTokens = ClientTokenDao(database)

    /**
     * Each call builds a new OkHttpClient.
     */
    private fun okHttp() = OkHttpRequestUseCase(dispatchers.io, BaseOkHttpUseCase(dispatchers, OkHttpClient()))
    /**
     * Only PRODUCTION is mapped, to the server's URL.
     */
    private fun urls(server: SignInServer) = BaseUrlProvider(BaseBackendUrlDispatcher(UrlDispatcher(mapOf(Environment.PRODUCTION to server.url))))
    private fun backendReporter() = BackendReporter(SocialFlagReporter(reporter, FeatureFlags(flags)))
    private fun sources() = AccountSourceStore(DataStoreManager(d_2()), details, ScreenFlagReporter(reporter, FeatureFlags(flags)))

    /**
     * Adds one account with uid user data "42" and returns its info. single() throws if the
     * AccountManager holds zero or several accounts, which relies on Robolectric's fresh state per
     * test.
     */
    private fun signedIn(): com.yandex.passport.internal.PassportAccount {
        AccountManager.get(context).addAccountExplicitly(
            Account("user", AccountTypeHolder.ACCOUNT_TYPE), "master-token", Bundle().apply { putString("uid", "42") }
        )
        return accounts.getAccount().getAllAccountInfos().single()
    }

    @Test
    fun clientTokenIsTheStoredOneElseTheBackendsWhoseRefusalIsStoredNowhere() = SignInServer().use { server ->
        val account = signedIn()
        // Builds the client-token request with serializers for the success and error bodies and a
        // URL factory pointed at the server.
        val request = ClientOrMasterTokenRequest(
            dispatchers, okHttp(), backendReporter(),
            response.RemoteCommandService(ClientTokenResult.serializer(), ErrorResponse.serializer()), c_2(7),
            ClientOrMasterTokenRequestFactory(urls(server), CommonBackendQuery(details)), sources()
        )
        // The use case gets the shared token DAO, database and push subscriber, so the assertions
        // below see what it writes.
        val useCase = GetClientTokenUseCase(
            dispatchers, properties, clientTokens, AccountsUpdater(helper), request, database, pushStarter(),
            PlaceReporter(reporter, FeatureFlags(flags)), pushSubscriber, EnvironmentDataMapper()
        )

        // No token is stored yet, so this first call goes to the server, which refuses it.
        val refused = runBlocking { useCase(AccountParams(account)) }
        assertTrue("$refused", refused.exceptionOrNull() is PassportException)
        assertEquals(1, server.requests.size)
        // The refusal leaves no client token for this uid and client id, and no push subscription
        // is started.
        assertNull(clientTokens.getClientToken(account.uid, "client-id"))
        assertFalse(pushSubscriber.isSubscribed(account.uid))

        database.insertClientToken(account.uid, ClientToken("stored", "client-id"))
        // With a stored token the use case returns it as is, and the unchanged request count below
        // shows the server was not asked.
        assertEquals(ClientToken("stored", "client-id"), runBlocking { useCase(AccountParams(account)) }.getOrThrow())
        assertEquals(1, server.requests.size)
        // forceNew skips the stored token and asks the server again, which refuses, so the count
        // goes from 1 to 2.
        assertTrue(runBlocking { useCase(AccountParams(account, forceNew = true)) }.isFailure)
        assertEquals(2, server.requests.size)
    }

    @Test
    fun masterTokenExchangeIsRefusedAsTheLibrarysError() = SignInServer().use { server ->
        val request = ClientOrMasterTokenRequest(
            dispatchers, okHttp(), backendReporter(),
            response.RemoteCommandService(ClientTokenResult.serializer(), ErrorResponse.serializer()), c_2(7),
            ClientOrMasterTokenRequestFactory(urls(server), CommonBackendQuery(details)), sources()
        )
        // Needs no account storage, only the credentials, the request and the environment mapper.
        val useCase = GetAccountFromMasterTokenUseCase(dispatchers, properties, request, EnvironmentDataMapper())

        val result = runBlocking {
            // Client credentials are passed in the params here as well as in properties.
            useCase(MasterTokenParams(Environment.PRODUCTION, 0L, MasterToken("master-token"), ClientCredentials("client-id", "client-secret")))
        }

        // The server's refusal comes back as the library's PassportException inside the Result,
        // not as a thrown exception.
        assertTrue("$result", result.exceptionOrNull() is PassportException)
        // One request only, so the exchange is not retried after the refusal.
        assertEquals(1, server.requests.size)
    }

    @Test
    fun refusedRevocationKeepsTheClientTokensAndEndsThePushSubscription() = SignInServer().use { server ->
        val account = signedIn()
        // Sets up the state the revocation must handle: a stored client token and an active push
        // subscription.
        database.insertClientToken(account.uid, ClientToken("stored", "client-id"))
        pushSubscriber.setSubscribed(account.uid, true)
        // The same provider backs both the try-get use case and the direct credentials argument.
        val credentials = MasterCredentialsProvider(properties)
        val useCase = RevokeMasterTokenUseCase(
            dispatchers,
            RevokeMasterTokenRequest(
                dispatchers, okHttp(), backendReporter(), c_2(8), IntentFactory(0),
                RevokeRequestFactory(urls(server), CommonBackendQuery(details)), sources()
            ),
            TryGetMasterCredentialsUseCase(credentials), credentials, PlaceReporter(reporter, FeatureFlags(flags)),
            EnvironmentDataMapper(), ClientTokenDroppingInteractor(database, analytics()), pushSubscriber, pushStarter()
        )

        val result = runBlocking {
            // The double bang throws if the account info carries no Android account.
            useCase.revokeMasterToken(account, account.masterToken, ByAccount(account.account!!), account.uid, RevokePlace.REMOVE_ACCOUNT_EXPLICITLY_API)
        }

        assertTrue("$result", result.exceptionOrNull() is PassportException)
        // The list holds exactly one path, so nothing else was sent.
        assertEquals(listOf("/token/revoke/"), server.requests)
        // The client token survives the refused revocation.
        assertNotNull(clientTokens.getClientToken(account.uid, "client-id"))
        // The push subscription is off even though the backend refused the revocation.
        assertFalse(pushSubscriber.isSubscribed(account.uid))
    }

    @Test
    fun logoutDropsTheAccountsClientTokensAndClearsItAsCurrent() {
        val account = signedIn()
        database.insertClientToken(account.uid, ClientToken("stored", "client-id"))
        pushSubscriber.setSubscribed(account.uid, true)
        // Marks the account as current in the same preferences the final assertion reads.
        val current = CurrentAccountStorage(preferences).apply { set(account.uid) }
        val useCase = LogoutUserUseCase(
            dispatchers, accounts, ClientTokenDroppingInteractor(database, analytics()), current, analytics(),
            ResetMigrationFlagsUseCase(dispatchers, preferences), MemberAccountRepository(AccountReporter(reporter)), flags,
            pushSubscriber, pushStarter()
        )

        // Success carries Unit, and any failure would differ from Result.success(Unit).
        assertEquals(Result.success(Unit), runBlocking { useCase(account.uid) })
        assertNull(clientTokens.getClientToken(account.uid, "client-id"))
        assertFalse(pushSubscriber.isSubscribed(account.uid))
        // CurrentAccountStorage and this assertion share one PreferenceStorage, so the cleared
        // value shows here.
        assertNull(preferences.currentAccountUid)
    }

    /**
     * Each call builds a new analytics reporter, so the logout test gets two separate instances.
     */
    private fun analytics() = com.yandex.passport.internal.analytics.EventReporter(AnalyticsTrackerWrapper(T6_2.b(context)))

    /**
     * Each call builds a new starter, but its migration lambda wraps the shared pushSubscriber,
     * and its parts use the shared preferences and dispatchers.
     */
    private fun pushStarter() = PushSubscriptionStarter(
        context, properties, PermissionChecker(context), flags,
        SubscriptionEnqueuePerformer(
            context, CoroutineScopesImpl(dispatchers), dispatchers,
            PushVersionMigration(dispatchers, preferences) { ChooserWrapperLambda(pushSubscriber) }
        )
    )
}
