/*
 * Wires the login stack by hand on Robolectric and checks two ways of signing in by a master
 * token, each ending with one account of the library's type in the AccountManager.
 * AccountLoginPerformer goes through LoginController, while AuthorizeByMasterTokenPerformer calls
 * FetchAndSaveModernAccountUseCase directly. Both reach GetMegaUserInfoUseCase, whose user info
 * request always answers with uid 42, and AccountsSaver writes the account through
 * AndroidAccountManagerHelper. Each builder call makes new objects, so the two paths share no
 * instances and meet only in the AccountManager.
 */
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.network.client.ClientChooser
import accounts.AccountTypeHolder
import android.accounts.AccountManager
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.data.models.UserInfo
import com.yandex.passport.data.network.TokenRequestParams
import com.yandex.passport.data.network.UserInfoResponse
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.account.LoginController
import com.yandex.passport.internal.core.accounts.AccountsSaver
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.methods.performer.AccountLoginPerformer
import com.yandex.passport.internal.methods.performer.AuthorizeByMasterTokenPerformer
import com.yandex.passport.internal.methods.performer.AuthorizeByMasterTokenResult
import com.bumptech.glide.ExceptionMapper
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.network.mappers.AccountMapper
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportSink
import com.yandex.passport.internal.report.reporters.AuthSdkReporter
import com.yandex.passport.internal.report.reporters.EncryptReporter
import com.yandex.passport.internal.report.reporters.FeatureGatedReporter
import com.yandex.passport.internal.usecase.CookieCipher
import com.yandex.passport.internal.usecase.FetchAndSaveModernAccountUseCase
import com.yandex.passport.internal.usecase.GetAllUserInfoUseCase
import com.yandex.passport.internal.usecase.GetMegaUserInfoUseCase
import com.yandex.passport.internal.usecase.MasterKeyProvider
import com.yandex.passport.internal.usecase.SecretEncryptor
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.mapper.UserInfoMapper
import com.yandex.passport.data.network.ApiRequest2
import com.yandex.passport.data.network.SuggestedLanguageRequest
import com.yandex.passport.data.network.SuggestedLanguageRequestFactory
import com.yandex.passport.internal.network.NetworkStorage
import com.yandex.passport.internal.report.reporters.CounterFlagReporter
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase
import com.yandex.passport.data.network.AuthorizationResultTransformer
import com.yandex.passport.data.network.SomeRequestFactory
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.internal.network.BackendReporter
import com.yandex.passport.internal.network.BaseBackendUrlDispatcher
import com.yandex.passport.internal.network.UrlDispatcher
import com.yandex.passport.internal.network.mappers.AuthorizationResultDataMapper
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.report.reporters.ExternalAnalyticsReporter
import com.yandex.passport.internal.report.reporters.PlaceReporter
import com.yandex.passport.internal.report.reporters.SocialFlagReporter
import com.yandex.passport.internal.usecase.SaveAccountUseCase
import com.yandex.passport.internal.usecase.authorize.AuthorizeByPasswordUseCase
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale
import com.yandex.passport.api.impl.Environment as ApiEnvironment

/** The host signs an account in by a master token it holds: the account's info is fetched and the account saved. */
@RunWith(RobolectricTestRunner::class)
class AccountLoginMethodTest {

    /**
     * Saves the fetched account through AccountsSaver into Robolectric's AccountManager;
     * megaUserInfo() is called anew each time, so each use case gets its own database helper and
     * flags.
     */
    private fun fetchAndSave(): FetchAndSaveModernAccountUseCase =
        FetchAndSaveModernAccountUseCase(CoroutineDispatchersImpl(), megaUserInfo(), AccountsSaver(AndroidAccountManagerHelper(AccountManager.get(RuntimeEnvironment.getApplication()))))

    /**
     * Builds a user info path whose request ignores the token and returns uid 42 with the name
     * "Signed in", so both tests can expect uid 42 without a backend.
     */
    private fun megaUserInfo(): GetMegaUserInfoUseCase {
        val context = RuntimeEnvironment.getApplication()
        val flags = FlagRepository()
        val reporter = EventReporter(object : ReportSink {
            override fun report(reportName: String, params: Map<String, String>) = Unit
            override fun reportLinked(reportName: String, params: LinkedHashMap<String, String>) = Unit
        })
        val keys = MasterKeyProvider(FeatureGatedReporter(reporter, FeatureFlags(flags)))
        val mapper = AccountMapper()
        // The encryptor and the cookie cipher use the same key provider.
        val database = DatabaseHelper(context, SecretEncryptor(flags, EncryptReporter(reporter), keys), CookieCipher(keys), mapper, flags)
        // Unconfined io runs the fetch on the caller's thread, so the performers return only after
        // it is done.
        val dispatchers = object : CoroutineDispatchers() {
            override val io = Dispatchers.Unconfined
        }
        val userInfoRequest = object : UseCase<TokenRequestParams, UserInfoResponse>(Dispatchers.Unconfined) {
            override suspend fun handleEvent(params: TokenRequestParams) =
                UserInfoResponse("ok", userInfo = UserInfo(uid = 42, displayName = "Signed in"))
        }
        // A fixed English locale and language keep the use case's input the same on every run.
        val language = object : UiLanguageProvider {
            override fun getLocale(): Locale = Locale.ENGLISH
            override fun getUiLanguage(): String = "en"
        }
        return GetMegaUserInfoUseCase(dispatchers, GetAllUserInfoUseCase(dispatchers, userInfoRequest), AuthSdkReporter(reporter), database, language)
    }

    /** The controller of [fetchAndSave]; its sign-in by credentials is not reached here (no backend). */
    private fun loginController(): LoginController {
        // Unlike megaUserInfo(), this uses the real dispatcher implementation for everything it
        // builds.
        val dispatchers = CoroutineDispatchersImpl()
        val flags = FeatureFlags(FlagRepository())
        val reporter = EventReporter(object : ReportSink {
            override fun report(reportName: String, params: Map<String, String>) = Unit
            override fun reportLinked(reportName: String, params: LinkedHashMap<String, String>) = Unit
        })
        val okHttp = OkHttpRequestUseCase(dispatchers.io, BaseOkHttpUseCase(dispatchers, OkHttpClient()))
        val backend = BackendReporter(SocialFlagReporter(reporter, flags))
        // With an empty URL map, no environment has a backend URL in the requests built here.
        val urls = BaseUrlProvider(BaseBackendUrlDispatcher(UrlDispatcher(emptyMap())))
        val query = CommonBackendQuery(ApplicationDetailsProvider(RuntimeEnvironment.getApplication()))
        // The same empty properties go to the password use case and to the controller.
        val properties = PassportProperties2(emptyMap(), null)
        val keys = MasterKeyProvider(FeatureGatedReporter(reporter, flags))
        val saver = AccountsSaver(AndroidAccountManagerHelper(AccountManager.get(RuntimeEnvironment.getApplication())))
        // The encryptor and the database each get a new FlagRepository here, separate from the one
        // behind the reporters' flags.
        val database = DatabaseHelper(RuntimeEnvironment.getApplication(), SecretEncryptor(FlagRepository(), EncryptReporter(reporter), keys), CookieCipher(keys), AccountMapper(), FlagRepository())
        // Password sign-in stores its account through the same saver and database that the
        // controller receives below.
        val password = AuthorizeByPasswordUseCase(
            dispatchers, SaveAccountUseCase(dispatchers, saver, database, PlaceReporter(reporter, flags)),
            ApiRequest2(dispatchers, okHttp, backend, AuthorizationResultTransformer(), SomeRequestFactory(urls, query)),
            ExternalAnalyticsReporter(reporter, flags), properties, EnvironmentDataMapper(), AuthorizationResultDataMapper(UserInfoMapper(Json))
        )
        val language = SuggestedLanguageUseCase(dispatchers, object : UiLanguageProvider {
            override fun getLocale(): Locale = Locale.ENGLISH
            override fun getUiLanguage(): String = "en"
        }, SuggestedLanguageRequest(dispatchers, okHttp, backend, SuggestedLanguageRequestFactory(urls, query)), CounterFlagReporter(reporter, flags), EnvironmentDataMapper())
        // The controller's last two arguments build their own megaUserInfo() chains, so the
        // controller and fetchAndSave() each use a different database helper.
        return LoginController(ClientChooser(emptyMap(), emptyMap()), saver, properties, database, PlaceReporter(reporter, flags), NetworkStorage(),
            password, megaUserInfo(), language, fetchAndSave())
    }

    @Test
    fun accountOfTheTokenIsSavedAndHandedBack() {
        val context = RuntimeEnvironment.getApplication()
        // perform's result is cast to Result so it can be unwrapped; the request carries
        // PRODUCTION and the token.
        val result = AccountLoginPerformer(loginController()).perform(AccountLoginRequest(ApiEnvironment.PRODUCTION, MasterToken("master-token"))) as Result<*>

        // 42 comes from the canned user info answer in megaUserInfo(), not from the token.
        assertEquals(42L, (result.getOrThrow() as PassportAccount).uid.value)
        // Robolectric gives each test a fresh AccountManager, so a single account means this
        // sign-in saved exactly one.
        assertEquals(1, AccountManager.get(context).getAccountsByType(AccountTypeHolder.ACCOUNT_TYPE).size)
    }

    /** Adding an account by a master token saves it and hands back its uid in the method's environment. */
    @Test
    fun addAccountSavesTheAccountOfTheToken() {
        val context = RuntimeEnvironment.getApplication()
        // No LoginController here: the performer drives fetchAndSave() directly.
        val result = AuthorizeByMasterTokenPerformer(fetchAndSave(), ExceptionMapper())
            .perform(AddAccountMethod(ApiEnvironment.TESTING, MasterToken("master-token")))

        // The method's environment is TESTING, and it shows up in both the uid and the result; the
        // uid's value 42 comes from the user info answer.
        assertEquals(AuthorizeByMasterTokenResult(Uid(Environment.TESTING, 42), Environment.TESTING), result.getOrThrow())
        assertEquals(1, AccountManager.get(context).getAccountsByType(AccountTypeHolder.ACCOUNT_TYPE).size)
    }
}
