/*
 * Holds the activity-scoped services that the sloth web UI needs and assembles them into UI
 * dependency bundles. createUiDependencies combines these fixed fields with a per-call wish
 * consumer and with view and web view settings. create wraps that step in a builder for the
 * bouncer flow. The builder must receive its interactor through slothUiInteractor before build is
 * called, because build reads the lateinit field. The built component answers each getter from the
 * bundle made at build time or from the stored interactor.
 */
package com.yandex.passport.internal.ui.sloth

import android.app.Activity
import com.yandex.passport.common.coroutine.CoroutineScopes
import com.yandex.passport.internal.common.PassportAppInfo
import com.yandex.passport.internal.sloth.SlothActivityHandler
import com.yandex.passport.internal.sloth.UrlUseCaseDependencies
import com.yandex.passport.sloth.ui.dependencies.SlothDependencies2 as SlothDependencies
import com.yandex.passport.sloth.ui.dependencies.SlothViewDependencies
import com.yandex.passport.internal.ui.sloth.SlothDependencies2 as ChooserDependencies
import com.yandex.passport.sloth.ui.dependencies.SlothWishConsumer
import com.yandex.passport.sloth.ui.dependencies.WebViewSettings
import com.yandex.passport.common.logger.LogLevel2
import com.yandex.passport.common.logger.Logger2
import com.yandex.passport.common.ui.progress.ProgressProperties
import com.yandex.passport.internal.ui.bouncer.sloth.BouncerSlothDependencies
import com.yandex.passport.internal.ui.bouncer.sloth.SlothComponent as BouncerSlothComponent
import com.yandex.passport.internal.ui.bouncer.sloth.SlothUiBuilder
import com.yandex.passport.sloth.Reporter
import com.yandex.passport.sloth.SlothInteractor
import com.yandex.passport.sloth.ui.SlothUiInteractor

internal class StandaloneSlothComponent(
    val activity: Activity,
    val stringRepository: SlothStringRepository,
    val coroutineScopes: CoroutineScopes,
    val debugInformationDelegate: DebugInformationDelegate,
    val slothNetworkStatus: SlothActivityHandler,
    val applicationDetailsProvider: PassportAppInfo,
    val slothSslErrorHandler: SlothSslErrorHandler,
    val slothUrlProvider: UrlUseCaseDependencies,
) {
    /**
     * Only the wish consumer must be given. By default, view settings come from
     * ChooserDependencies(0) and web view settings carry no extra headers.
     */
    fun createUiDependencies(
        wishConsumer: SlothWishConsumer,
        slothUiSettings: SlothViewDependencies = ChooserDependencies(0),
        slothWebViewSettings: WebViewSettings = SlothWebViewSettings(),
    ) = SlothDependencies(
        activity = activity,
        stringRepository = stringRepository,
        wishConsumer = wishConsumer,
        coroutineScopes = coroutineScopes,
        debugInformation = debugInformationDelegate,
        networkStatus = slothNetworkStatus,
        slothUiSettings = slothUiSettings,
        slothWebViewSettings = slothWebViewSettings,
        applicationDetailsProvider = applicationDetailsProvider,
        sslErrorHandler = slothSslErrorHandler,
        slothUrlProvider = slothUrlProvider,
    )

    /**
     * The bouncer's web sign-in UI, built for the session's interactor with the bouncer's wishes,
     * view and web view settings and this component's fixed fields (nothing makes it;
     * `BouncerSlothDependencies.challenge` calls it).
     */
    fun create(dependencies: BouncerSlothDependencies): SlothUiBuilder = object : SlothUiBuilder {
        // Set by slothUiInteractor and read by build, so calling build first throws
        // UninitializedPropertyAccessException.
        private lateinit var interactor: SlothUiInteractor

        // Returns the builder itself through apply so the call can be chained. A second call
        // replaces the stored interactor.
        override fun slothUiInteractor(slothUiInteractor: SlothUiInteractor) = apply { interactor = slothUiInteractor }

        override fun build(): BouncerSlothComponent {
            // The bundle is made once for each build, and every getter below reads from this one
            // bundle.
            val ui = createUiDependencies(dependencies.wishConsumer, dependencies.slothUiSettings, dependencies.slothWebViewSettings)
            // Copied into a local so the returned component keeps this interactor even if
            // slothUiInteractor is called again on the builder.
            val session = interactor
            return object : BouncerSlothComponent {
                override fun getSlothUrlProvider() = ui.slothUrlProvider
                override fun getSlothDebugInformationDelegate() = ui.debugInformationDelegate
                override fun getWebViewSslErrorHandler() = ui.webViewSslErrorHandler
                override fun getSlothWebViewSettings() = ui.slothWebViewSettings
                /**
                 * Casts the UI interactor to SlothInteractor. An interactor of any other type
                 * fails with ClassCastException when this getter is called.
                 */
                override fun getSlothVariant() = (session as SlothInteractor).controller.params.data
                /**
                 * Each call makes a new holder whose reporter logs every message at DEBUG level
                 * with a "sloth ui: " prefix.
                 */
                override fun getSlothComposeUIReporter() = SlothReporterHolder(Reporter { Logger2.log(LogLevel2.DEBUG, null, "sloth ui: $it") })
                override fun getSlothNetworkStatus() = ui.slothNetworkStatus
                override fun getStringRepository() = ui.stringRepository
                override fun getApplicationDetailsProvider() = ui.applicationDetailsProvider
                override fun getProgressProperties() = ProgressProperties.DEFAULT
                override fun getSlothWishConsumer() = ui.wishConsumer
                override fun getSlothUiInteractor() = session
            }
        }
    }
}
