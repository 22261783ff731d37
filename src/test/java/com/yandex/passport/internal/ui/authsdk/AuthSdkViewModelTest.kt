package com.yandex.passport.internal.ui.authsdk

import android.os.Looper
import app.network.mapper.ApiResultAdapter
import com.yandex.passport.api.impl.Environment
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.data.network.SuggestedLanguageRequest
import com.yandex.passport.data.network.SuggestedLanguageRequestFactory
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.UserInfo
import com.yandex.passport.internal.core.accounts.AccountsUpdater as CoreAccountsUpdater
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.Partitions
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.network.BackendReporter
import com.yandex.passport.internal.network.BaseBackendUrlDispatcher
import com.yandex.passport.internal.network.UrlDispatcher
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.properties.PropertiesBuilder
import com.yandex.passport.internal.ui.router.GlobalRouterActivity
import com.yandex.passport.internal.provider.InternalProvider
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.ReportSink
import com.yandex.passport.internal.report.reporters.CounterFlagReporter
import com.yandex.passport.internal.report.reporters.SocialFlagReporter
import com.yandex.passport.internal.stash.StashMap
import com.yandex.passport.internal.ui.bouncer.BouncerComponent
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.yandex.metro.StartRunner
import ru.yandex.metro.app.MetroApplication
import stub.passport.SignInServer
import java.util.Locale

/**
 * The auth SDK screen's route: without a stored account it ends at the sign-in screens; for an
 * account, its permissions page is asked of the backend (the stand-in the setting points at), whose
 * refusal shows as the screen's error with the step to retry.
 */
@RunWith(StartRunner::class)
@Config(application = MetroApplication::class)
class AuthSdkViewModelTest {

    @Test
    fun routeEndsWithoutAccountAndShowsTheRefusedChallenge(): Unit = SignInServer().use { server ->
        System.setProperty(BouncerComponent.BACKEND_URL, server.url)
        InternalProvider.e = true
        try {
            RuntimeEnvironment.getApplication().onCreate()
            val viewModel = viewModel(server)
            await { viewModel.state.value != null }
            assertEquals(AuthSdkUiState(null, AuthSdkUiState.STEP_NO_ACCOUNT), viewModel.state.value)

            val account = PassportAccount(
                "user", Uid(com.yandex.passport.common.core.Environment.PRODUCTION, 42), null,
                UserInfo(42, "user", null, true, false, false, null, null, 0), null, StashMap(emptyMap()),
                masterToken = MasterToken("master-token"),
            )
            viewModel.route(ModernAccountResult(account))
            await { viewModel.errors.value != null }

            val error = viewModel.errors.value!!
            assertTrue(error.message, error.message.contains("credentials.refused"))
            assertTrue(error.route is ModernAccountResult)
            assertEquals("/1/bundle/oauth/external_application_permissions/", server.requests.last())
        } finally {
            System.clearProperty(BouncerComponent.BACKEND_URL)
            InternalProvider.e = false
        }
    }

    /** An account that needs signing in again opens the router on the host's properties with that account. */
    @Test
    fun loginIntentAsksForTheAccount(): Unit = SignInServer().use { server ->
        val uid = Uid(com.yandex.passport.common.core.Environment.PRODUCTION, 42)
        val intent = viewModel(server).createLoginIntent(RuntimeEnvironment.getApplication(), uid)
        assertEquals(GlobalRouterActivity::class.java.name, intent.component!!.className)
        assertEquals(42L, intent.getParcelableExtra<LoginProperties>("passport-login-properties")!!.passportUid!!.value)
    }

    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun viewModel(server: SignInServer): AuthSdkViewModel {
        val app = RuntimeEnvironment.getApplication()
        val component = PassportDi.getPassportProcessGlobalComponent()
        val dispatchers = CoroutineDispatchersImpl()
        val urls = BaseUrlProvider(BaseBackendUrlDispatcher(UrlDispatcher(mapOf(com.yandex.passport.common.core.Environment.PRODUCTION to server.url))))
        val okHttp = OkHttpRequestUseCase(dispatchers.io, BaseOkHttpUseCase(dispatchers, OkHttpClient()))
        val events = EventReporter(NoSink)
        val flags = FeatureFlags(FlagRepository())
        val language = SuggestedLanguageUseCase(
            dispatchers,
            object : UiLanguageProvider {
                override fun getLocale(): Locale = Locale.ENGLISH
                override fun getUiLanguage() = "en"
            },
            SuggestedLanguageRequest(
                dispatchers, okHttp, BackendReporter(SocialFlagReporter(events, flags)),
                SuggestedLanguageRequestFactory(urls, CommonBackendQuery(ApplicationDetailsProvider(app))),
            ),
            CounterFlagReporter(events, flags),
            EnvironmentDataMapper(),
        )
        val login = PropertiesBuilder().apply { setFilter(AccountFilter(Environment.PRODUCTION, null, Partitions(emptyList()))) }.build()
        return AuthSdkViewModel(
            component.analyticsReporter, component.accountsRetriever, CoreAccountsUpdater(component.androidAccountManagerHelper),
            component.loginController.clientAndCredentialsMap,
            AuthSdkProperties("client", listOf("login:info"), "token", login, false, null, null, null, null),
            language, null,
        )
    }

    private object NoSink : ReportSink {
        override fun report(reportName: String, params: Map<String, String>) = Unit

        override fun reportLinked(reportName: String, params: java.util.LinkedHashMap<String, String>) = Unit
    }
}
