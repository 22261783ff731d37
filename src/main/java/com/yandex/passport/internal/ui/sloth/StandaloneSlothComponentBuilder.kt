/*
 * Assembles the dependencies of the standalone web sign-in screen. The screen sets its activity
 * and params on the builder, then build() makes a StandaloneSlothComponent from the process-wide
 * global component plus objects created fresh for this screen, and wraps it in Component, whose
 * getters serve the screen's UI from it. The session is built lazily on first use from the process
 * component's perform configuration, extended by any host commands. The same session backs both
 * the view-model factory and the UI interactor.
 */
package com.yandex.passport.internal.ui.sloth

import android.app.Activity
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineScopesImpl
import com.yandex.passport.common.logger.LogLevel2
import com.yandex.passport.common.logger.Logger2
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.common.ui.progress.ProgressProperties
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
import com.yandex.passport.sloth.Reporter
import com.yandex.passport.sloth.SlothController
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.dependencies.CommandFactory
import component.SlothControllerBuilder
import okhttp3.OkHttpClient

/**
 * The standalone screens' component ([SlothComponentBuilder] and [SlothComponent] name it). It makes
 * the screen's [StandaloneSlothComponent] (the backend's address is the setting
 * [BouncerComponent.BACKEND_URL]) and gives the screen's UI, its session's view model and its reports
 * what they need.
 */
internal class StandaloneSlothComponentBuilder : SlothComponentBuilder {
    /**
     * Must be set through activity() before build(); being lateinit, build() otherwise throws
     * UninitializedPropertyAccessException when standalone() reads it.
     */
    private lateinit var activity: Activity
    /**
     * Must be set through params() before build(), for the same reason as activity.
     */
    private lateinit var params: SlothParams
    /**
     * Stays DEFAULT unless progressProperties() is called; Component returns it unchanged from
     * getProgressProperties.
     */
    private var progressProperties = ProgressProperties.DEFAULT
    /**
     * Null unless hostCommands() is called; a null factory adds no binder to the session's
     * configuration.
     */
    private var hostCommands: CommandFactory? = null

    override fun activity(activity: Activity) = apply { this.activity = activity }

    override fun params(params: SlothParams) = apply { this.params = params }

    override fun progressProperties(properties: ProgressProperties) = apply { progressProperties = properties }

    /** The host's own commands of the page (the user menu's), performed before the library's. */
    fun hostCommands(factory: CommandFactory) = apply { hostCommands = factory }

    /**
     * Builds the StandaloneSlothComponent eagerly here, so activity() and params() have to be
     * called before this.
     */
    override fun build() = Component(standalone(), params, progressProperties, hostCommands)

    internal fun standalone(): StandaloneSlothComponent {
        val global = PassportDi.getPassportProcessGlobalComponent()
        val context = activity.applicationContext
        val dispatchers = CoroutineDispatchers()
        val scopes = CoroutineScopesImpl(dispatchers)
        val appInfo = PassportAppInfo(context, global.properties)
        // When the BACKEND_URL system property is set, every Environment entry maps to that one
        // address; when it is unset, the dispatcher gets an empty map.
        val url = System.getProperty(BouncerComponent.BACKEND_URL)
        val dispatcher = UrlDispatcher(if (url == null) emptyMap() else Environment.entries.associateWith { url })
        val slothUrls = BaseUrlProvider(dispatcher)
        // The backend URL provider wraps the same dispatcher as the sloth URL provider, so an
        // address set by the property reaches both the sloth pages and the backend requests.
        val backendUrls = com.yandex.passport.data.network.core.BaseUrlProvider(BaseBackendUrlDispatcher(dispatcher))
        // The x-token authorization request gets its own OkHttpClient, created anew on each build,
        // and reports through the global event reporter and flag repository.
        val xTokenRequest = AuthorizeByXTokenRequest(
            dispatchers, OkHttpRequestUseCase(dispatchers.io, BaseOkHttpUseCase(dispatchers, OkHttpClient())),
            BackendReporter(SocialFlagReporter(global.eventReporter, FeatureFlags(global.flagRepository))),
            IntWrapper(backendUrls, CommonBackendQuery(ApplicationDetailsProvider(context))), object : NetworkMarker {}
        )
        // The URL use cases share the dispatchers and the sloth URL provider; the UrlRestorer's
        // login holder always answers null.
        val urls = UrlUseCaseDependencies(
            GetAuthorizationUrlUseCase(dispatchers, global.accountsRetriever, xTokenRequest, backendUrls),
            AuthQrRetryingUseCase(dispatchers, slothUrls),
            ShowAuthCodeRetryingUseCase(dispatchers, slothUrls),
            ScopeAuthUrlUseCase(dispatchers, slothUrls),
            ScopeUrlUseCase(dispatchers, slothUrls),
            PicturePushUrlUseCase(dispatchers, slothUrls),
            UrlRestorer(context, appInfo, LocaleHelper, UrlRestorer.LoginHolder { null })
        )
        return StandaloneSlothComponent(
            activity, SlothStringRepository(CommonErrors()), scopes, DebugInformationDelegate(AppInfoHelper()),
            SlothActivityHandler(activity, scopes), appInfo, SlothSslErrorHandler(activity), urls
        )
    }

    /**
     * The screen's dependencies: its UI's come from [standalone]; its session, made from the process
     * component on first use, is handed to the screen's view model and is the UI's interactor.
     */
    class Component internal constructor(
        val standalone: StandaloneSlothComponent,
        private val params: SlothParams,
        private val progressProperties: ProgressProperties,
        private val hostCommands: CommandFactory? = null,
    ) : SlothComponent {
        private val global = PassportDi.getPassportProcessGlobalComponent()

        /**
         * Made once per Component from the standalone component's activity; the getters below all
         * read this one instance.
         */
        private val ui = standalone.createUiDependencies(ActivitySlothDependencies(standalone.activity))

        /**
         * Built on first access, whether from getViewModelFactory or getSlothUiInteractor, so the
         * view model and the UI interactor work on one session.
         */
        val session: SlothController by lazy {
            // The process component's perform configuration is copied with the host commands
            // appended to its binders, leaving the shared configuration as it was; listOfNotNull
            // adds nothing when no host commands were set.
            SlothControllerBuilder()
                .params(params)
                .performConfiguration(global.getSlothStandalonePerformConfiguration().get().let { it.copy(binders = it.binders + listOfNotNull(hostCommands)) })
                .dependenciesFactory(global.getSlothDependenciesFactory().get())
                .build()
                .getSession()
        }

        /**
         * Made on the first getWebAmReporter call and reused after, from the global event reporter
         * and feature flags.
         */
        private val reporter by lazy { CustomEventReporter(global.eventReporter, FeatureFlags(global.flagRepository)) }

        override fun getViewModelFactory() = SlothSessionViewModelFactory(session)

        override fun isWhiteLabel() = false

        override fun getWebAmReporter() = reporter

        override fun getSlothUrlProvider() = ui.slothUrlProvider

        override fun getSlothDebugInformationDelegate() = ui.debugInformationDelegate

        override fun getWebViewSslErrorHandler() = ui.webViewSslErrorHandler

        override fun getSlothWebViewSettings() = ui.slothWebViewSettings

        override fun getSlothVariant() = params.data

        /**
         * Each call makes a new holder whose reporter logs every UI event at debug level, prefixed
         * with "sloth ui:".
         */
        override fun getSlothComposeUIReporter() = SlothReporterHolder(Reporter { Logger2.log(LogLevel2.DEBUG, null, "sloth ui: $it") })

        override fun getSlothNetworkStatus() = ui.slothNetworkStatus

        override fun getStringRepository() = ui.stringRepository

        override fun getApplicationDetailsProvider() = ui.applicationDetailsProvider

        override fun getProgressProperties() = progressProperties

        override fun getSlothWishConsumer() = ui.wishConsumer

        override fun getSlothUiInteractor() = session.stateHolder
    }
}
