/*
 * Builds the real account stack over Robolectric's AccountManager and a local sign-in server, then
 * runs the code-by-uid performer twice in one test. The account provider reads accounts through
 * the AccountManager helper and the database. The performer reaches the server only through the
 * master-token request, whose URL comes from the server. The server's recorded request list is the
 * state the assertions read, so the unknown-uid call must come first for the empty-list check to
 * hold.
 */
package com.yandex.passport.internal.methods

import accounts.AccountTypeHolder
import android.accounts.Account
import android.accounts.AccountManager
import android.os.Bundle
import com.bumptech.glide.ExceptionMapper
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.api.impl.Environment
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.GetCodeByMasterTokenRequest
import com.yandex.passport.data.network.GetCodeByMasterTokenRequestFactory
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.NetworkMarker
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.core.accounts.DelayedAccountProvider
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.credentials.ClientCredentials
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.helper.BootstrapHelper
import com.yandex.passport.internal.methods.performer.GetCodeByUidPerformer
import com.yandex.passport.internal.network.BackendReporter
import com.yandex.passport.internal.network.BaseBackendUrlDispatcher
import com.yandex.passport.internal.network.UrlDispatcher
import com.yandex.passport.internal.network.mappers.AccountMapper
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportSink
import com.yandex.passport.internal.report.reporters.EncryptReporter
import com.yandex.passport.internal.report.reporters.FeatureGatedReporter
import com.yandex.passport.internal.report.reporters.SocialFlagReporter
import com.yandex.passport.internal.usecase.CookieCipher
import com.yandex.passport.internal.usecase.MasterKeyProvider
import com.yandex.passport.internal.usecase.SecretEncryptor
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.passport.SignInServer
import com.yandex.passport.common.core.Environment as CoreEnvironment

/** The code-by-uid method: the account's master token asks the backend for a code (the stand-in refuses it). */
@RunWith(RobolectricTestRunner::class)
class GetCodeByUidMethodTest {

    /**
     * SignInServer().use closes the server when the block ends, including when an assertion
     * throws.
     */
    @Test
    fun aRefusedCodeMarksTheTokenFailedAndAnUnknownUidSendsNothing() = SignInServer().use { server ->
        val context = RuntimeEnvironment.getApplication()
        // One FlagRepository and one EventReporter over NoSink are shared by every reporter and
        // key user below, so nothing is reported out of the test.
        val flags = FlagRepository()
        val reports = EventReporter(NoSink)
        val keys = MasterKeyProvider(FeatureGatedReporter(reports, FeatureFlags(flags)))
        val mapper = AccountMapper()
        // The encryptor and the cookie cipher share the single MasterKeyProvider built above.
        val database = DatabaseHelper(context, SecretEncryptor(flags, EncryptReporter(reports), keys), CookieCipher(keys), mapper, flags)
        // This same helper instance is later handed to AccountsUpdater, so the performer's updates
        // land in the same AccountManager the provider reads.
        val helper = AndroidAccountManagerHelper(AccountManager.get(context))
        val accounts = SynchronizedAccountProvider(
            ImmediateAccountsRetriever(helper, DelayedAccountProvider(database, mapper), database, mapper), BootstrapHelper(database)
        )
        // The only account carries uid 42 in its user data and a non-null master token, which
        // makes uid 7 unknown in the calls below.
        AccountManager.get(context).addAccountExplicitly(
            Account("user", AccountTypeHolder.ACCOUNT_TYPE), "master-token", Bundle().apply { putString("uid", "42") }
        )
        val dispatchers = CoroutineDispatchers()
        // Only PRODUCTION maps to the server's URL, which is why both calls below use PRODUCTION
        // uids.
        val urls = BaseBackendUrlDispatcher(UrlDispatcher(mapOf(CoreEnvironment.PRODUCTION to server.url)))
        val request = GetCodeByMasterTokenRequest(
            dispatchers, OkHttpRequestUseCase(dispatchers.io, BaseOkHttpUseCase(dispatchers, OkHttpClient())),
            BackendReporter(SocialFlagReporter(reports, FeatureFlags(flags))),
            GetCodeByMasterTokenRequestFactory(BaseUrlProvider(urls), CommonBackendQuery(ApplicationDetailsProvider(context))),
            object : NetworkMarker {}
        )
        val properties = PassportProperties2(emptyMap(), null)
        val performer = GetCodeByUidPerformer(accounts, AccountsUpdater(helper), request, properties, EnvironmentDataMapper(), ExceptionMapper())
        val client = ClientCredentials("client-id", "client-secret")

        // No account has uid 7, so the performer fails with AccountNotFoundException before
        // building any request; the server's list therefore stays empty.
        val unknown = performer.perform(GetCodeByUidMethod(PassportUid(Environment.PRODUCTION, 7), client))
        assertTrue(unknown.exceptionOrNull() is AccountNotFoundException)
        assertEquals(emptyList<String>(), server.requests)

        // Uid 42 is found, so exactly one request reaches the code endpoint, and the server's
        // refusal makes the result a failure.
        val refused = performer.perform(GetCodeByUidMethod(PassportUid(Environment.PRODUCTION, 42), client))
        assertEquals(listOf("/authorization/code/"), server.requests)
        assertTrue(refused.isFailure)
        // After the refusal the account is still the only one, since single() would throw
        // otherwise, but its master token value now reads back as null through the same provider.
        assertNull(accounts.getAccount().getAllAccounts().single().masterToken.value)
    }

    /**
     * Drops every report, in both the plain and the linked-map form, so the reporters built over
     * it have no effect.
     */
    private object NoSink : ReportSink {
        override fun report(reportName: String, params: Map<String, String>) = Unit
        override fun reportLinked(reportName: String, params: java.util.LinkedHashMap<String, String>) = Unit
    }
}
