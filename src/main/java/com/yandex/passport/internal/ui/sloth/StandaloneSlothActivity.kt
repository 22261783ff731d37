package com.yandex.passport.internal.ui.sloth

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineScopesImpl
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.AuthorizeByXTokenRequest
import com.yandex.passport.data.network.IntWrapper
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.NetworkMarker
import com.yandex.passport.internal.common.PassportAppInfo
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.helper.LocaleHelper
import com.yandex.passport.internal.network.BackendReporter
import com.yandex.passport.internal.network.BaseBackendUrlDispatcher
import com.yandex.passport.internal.network.UrlDispatcher
import com.yandex.passport.internal.network.UrlRestorer
import com.yandex.passport.internal.report.reporters.CustomEventReporter
import com.yandex.passport.internal.report.reporters.SocialFlagReporter
import com.yandex.passport.internal.sloth.BaseUrlProvider
import com.yandex.passport.internal.sloth.SlothActivityHandler
import com.yandex.passport.internal.sloth.UrlUseCaseDependencies
import com.yandex.passport.internal.ui.CommonErrors
import com.yandex.passport.internal.ui.bouncer.BouncerComponent
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase
import com.yandex.passport.internal.usecase.ui.AuthQrRetryingUseCase
import com.yandex.passport.internal.usecase.ui.PicturePushUrlUseCase
import com.yandex.passport.internal.usecase.ui.ScopeAuthUrlUseCase
import com.yandex.passport.internal.usecase.ui.ScopeUrlUseCase
import com.yandex.passport.internal.usecase.ui.ShowAuthCodeRetryingUseCase
import com.yandex.passport.internal.util.AppInfoHelper
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.ui.SlothUi
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

/**
 * The library's standalone web sign-in screen, view-based (held by no file; written from its users):
 * its extras carry the session's params ([SlothArguments]); [component] holds them and the screen's
 * lazily built UI, whose view is the content; [StandaloneSlothStartAction] starts the session in
 * [viewModel] and hands it to the UI, and closes the screen on the session's wishes and results.
 * The backend's address is the setting [BouncerComponent.BACKEND_URL].
 */
internal class StandaloneSlothActivity : AppCompatActivity() {

    val arguments: SlothArguments by lazy { SlothArguments(this, intent.extras ?: Bundle()) }

    val viewModel: SlothViewModel by lazy { ViewModelProvider(this)[SlothViewModel::class.java] }

    private val global = PassportDi.getPassportProcessGlobalComponent()

    val webAmReporter by lazy { CustomEventReporter(global.eventReporter, FeatureFlags(global.flagRepository)) }

    val component: SlothUiHolder by lazy {
        val ui = SlothUiProvider(SlothDependencies(uiComponent(), ActivitySlothDependencies(this), SlothDependencies2(0)))
        object : SlothUiHolder {
            override fun getParams(): SlothParams = arguments.params
            override fun getUi() = ui
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView((component.getUi().delegate as SlothUi).root)
        lifecycleScope.launch { StandaloneSlothStartAction(this@StandaloneSlothActivity)() }
    }

    private fun uiComponent(): StandaloneSlothComponent {
        val dispatchers = CoroutineDispatchers()
        val scopes = CoroutineScopesImpl(dispatchers)
        val appInfo = PassportAppInfo(applicationContext, global.properties)
        val url = System.getProperty(BouncerComponent.BACKEND_URL)
        val dispatcher = UrlDispatcher(if (url == null) emptyMap() else Environment.entries.associateWith { url })
        val slothUrls = BaseUrlProvider(dispatcher)
        val backendUrls = com.yandex.passport.data.network.core.BaseUrlProvider(BaseBackendUrlDispatcher(dispatcher))
        val xTokenRequest = AuthorizeByXTokenRequest(
            dispatchers, OkHttpRequestUseCase(dispatchers.io, BaseOkHttpUseCase(dispatchers, OkHttpClient())),
            BackendReporter(SocialFlagReporter(global.eventReporter, FeatureFlags(global.flagRepository))),
            IntWrapper(backendUrls, CommonBackendQuery(ApplicationDetailsProvider(applicationContext))), object : NetworkMarker {}
        )
        val urls = UrlUseCaseDependencies(
            GetAuthorizationUrlUseCase(dispatchers, global.accountsRetriever, xTokenRequest, backendUrls),
            AuthQrRetryingUseCase(dispatchers, slothUrls),
            ShowAuthCodeRetryingUseCase(dispatchers, slothUrls),
            ScopeAuthUrlUseCase(dispatchers, slothUrls),
            ScopeUrlUseCase(dispatchers, slothUrls),
            PicturePushUrlUseCase(dispatchers, slothUrls),
            UrlRestorer(applicationContext, appInfo, LocaleHelper, UrlRestorer.LoginHolder { null })
        )
        return StandaloneSlothComponent(
            this, SlothStringRepository(CommonErrors()), scopes, DebugInformationDelegate(AppInfoHelper()),
            SlothActivityHandler(this, scopes), appInfo, SlothSslErrorHandler(this), urls
        )
    }
}
