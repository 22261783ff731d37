/*
 * Builds an account provider with two stored accounts and a CheckLinkageMethodPerformer that sends
 * a profile-exists request to a local SignInServer. It asks for the linkage of a pair containing
 * an unknown uid and then of two stored uids. Only the second call may reach the server. The
 * server's recorded request paths show that the unknown account fails before any request is made.
 */
package com.yandex.passport.internal.methods

import accounts.AccountTypeHolder
import android.accounts.Account
import android.accounts.AccountManager
import android.os.Bundle
import com.bumptech.glide.ExceptionMapper
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.api.exception.ApiFailureException
import com.yandex.passport.api.impl.Environment
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.ApiRequest
import com.yandex.passport.data.network.ProfileExistsByTokenExecutor
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.core.accounts.DelayedAccountProvider
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.credentials.ClientCredentials
import com.yandex.passport.internal.credentials.MasterCredentialsProvider
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.helper.BootstrapHelper
import com.yandex.passport.internal.methods.performer.CheckLinkageMethodPerformer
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.passport.SignInServer
import com.yandex.passport.api.Environment as ApiEnvironment
import com.yandex.passport.common.core.Environment as CoreEnvironment

/** The linkage check of two stored accounts goes to the backend (the stand-in refuses it); an unknown account fails first. */
@RunWith(RobolectricTestRunner::class)
class CheckLinkageMethodTest {

    /**
     * use closes the server when the body ends, pass or fail; server.url serves as the backend
     * address and server.requests records the paths it received.
     */
    @Test
    fun linkageIsAskedForTwoStoredAccountsOnly() = SignInServer().use { server ->
        val context = RuntimeEnvironment.getApplication()
        val dispatchers = CoroutineDispatchers()
        val flags = FlagRepository()
        val reporter = EventReporter(object : ReportSink {
            override fun report(reportName: String, params: Map<String, String>) = Unit
            override fun reportLinked(reportName: String, params: LinkedHashMap<String, String>) = Unit
        })
        val keys = MasterKeyProvider(FeatureGatedReporter(reporter, FeatureFlags(flags)))
        val mapper = AccountMapper()
        val database = DatabaseHelper(context, SecretEncryptor(flags, EncryptReporter(reporter), keys), CookieCipher(keys), mapper, flags)
        // The same retriever-over-AccountManager-and-database chain as in the other tests, built
        // locally here.
        val accounts = SynchronizedAccountProvider(
            ImmediateAccountsRetriever(AndroidAccountManagerHelper(AccountManager.get(context)), DelayedAccountProvider(database, mapper), database, mapper),
            BootstrapHelper(database)
        )
        // Seeds uids 1 and 2 with passwords "token-1" and "token-2"; uid 9 stays unknown for the
        // first call below.
        listOf("one" to "1", "two" to "2").forEach { (name, uid) ->
            AccountManager.get(context).addAccountExplicitly(
                Account(name, AccountTypeHolder.ACCOUNT_TYPE), "token-$uid", Bundle().apply { putString("uid", uid) }
            )
        }
        // Only PRODUCTION is mapped, to the local server, so requests for that environment land on
        // it.
        val urls = BaseBackendUrlDispatcher(UrlDispatcher(mapOf(CoreEnvironment.PRODUCTION to server.url)))
        // The executor builds the profile-exists-by-token request whose path is asserted below.
        val request = ApiRequest(
            dispatchers, OkHttpRequestUseCase(dispatchers.io, BaseOkHttpUseCase(dispatchers, OkHttpClient())),
            BackendReporter(SocialFlagReporter(reporter, FeatureFlags(flags))),
            ProfileExistsByTokenExecutor(BaseUrlProvider(urls), CommonBackendQuery(ApplicationDetailsProvider(context)))
        )
        // Client credentials are given for PRODUCTION only, the same environment the URL map
        // covers.
        val properties = PassportProperties2(mapOf(ApiEnvironment.PRODUCTION to ClientCredentials("client-id", "client-secret")), null)
        val performer = CheckLinkageMethodPerformer(request, ExceptionMapper(), accounts, MasterCredentialsProvider(properties), EnvironmentDataMapper())
        // Builds a PassportUid in one fixed environment for each uid value used below.
        val uid = { value: Long -> PassportUid(Environment.from(1), value) }

        // Made first, so the request list can only contain the second call's request.
        val unknown = performer.perform(CheckLinkageMethod(uid(1), uid(9)))
        val refused = performer.perform(CheckLinkageMethod(uid(1), uid(2)))

        // The unknown uid 9 gives AccountNotFoundException; the message argument prints the actual
        // exception if the check fails.
        assertTrue("${unknown.exceptionOrNull()}", unknown.exceptionOrNull() is AccountNotFoundException)
        // Exactly one request, from the call with two stored accounts, so the call with the
        // unknown account never reached the server.
        assertEquals(listOf("/1/does_profile_exist_by_token"), server.requests)
        // The server's reply to that one request comes back from the performer as an
        // ApiFailureException.
        assertTrue("${refused.exceptionOrNull()}", refused.exceptionOrNull() is ApiFailureException)
    }
}
