/*
 * Builds the web card screen's component by hand from the process's global component. At
 * construction it takes the sloth dependencies and the application context, builds a push service,
 * and puts both into one view model factory. Its getters then return that factory, a screen
 * builder over the activity, default progress properties, and false for white label.
 */
package com.yandex.passport.internal.ui.sloth.webcard

import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.common.ui.progress.ProgressProperties
import com.yandex.passport.data.network.PushRegistrationRequest
import com.yandex.passport.data.network.PushRegistrationResult
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.push.PushAccountSource
import com.yandex.passport.internal.push.PushMessageHandler
import com.yandex.passport.internal.push.PushService
import com.yandex.passport.internal.push.PushSubscriber
import com.yandex.passport.internal.report.reporters.DataReporter
import com.yandex.passport.internal.sloth.performers.webcard.WebCardClient
import com.yandex.passport.internal.ui.bouncer.model.sloth.SlothPerformConfiguration
import com.yandex.passport.internal.ui.bouncer.model.sloth.SlothSessionFactory
import com.yandex.passport.internal.ui.sloth.screen.SlothScreenComponentBuilderImpl
import com.yandex.passport.internal.usecase.SelectPushPictureUseCase
import kotlinx.coroutines.Dispatchers

/**
 * The web card screen's component, as Dagger's would be made from the library's process component
 * for [activity]: the card's view model factory (its session from the process's sloth
 * dependencies), the embedded web sign-in screen's builder and the progress the screen shows
 * ([WebCardProvider] reads its [activity] and [inputParams]).
 */
internal class WebCardSlothHolder(
    @JvmField val activity: WebCardComposeActivity,
    @JvmField val inputParams: WebCardInputParams,
    global: PassportProcessGlobalComponent,
) : WebCardComponent {
    /**
     * Assigned only once, in the init block below, and returned as is by getViewModelFactory.
     */
    private val factory: WebCardViewModelFactory

    init {
        // The same dependencies supply the session factory and the primary perform binder of its
        // configuration.
        val dependencies = global.getSlothDependenciesFactory().get()
        val context = global.getApplicationContext()
        // Every push registration through this service throws IllegalStateException("No push
        // server"), and the use case runs on Dispatchers.IO.
        val pushes = PushService(
            global.getAccountsRetriever(), global.getEventReporter(), ApplicationDetailsProvider(context),
            PushSubscriber(global.getPreferenceStorage()), global.flagRepository, EnvironmentDataMapper(),
            PushAccountSource(), PushMessageHandler(context),
            object : UseCase<PushRegistrationRequest, PushRegistrationResult>(Dispatchers.IO) {
                // No push server is here: a registration is refused, as the process's push performer's is.
                override suspend fun handleEvent(params: PushRegistrationRequest): PushRegistrationResult =
                    throw IllegalStateException("No push server")
            },
        )
        // The picture use case always returns a failure. So WebCardViewModel.fetch with a tracked
        // command returns that failure, and sendCommand emits ShowError instead of posting to the
        // session.
        factory = WebCardViewModelFactory(
            inputParams, SlothSessionFactory(dependencies, SlothPerformConfiguration(dependencies.primarySlothPerformBinder)),
            pushes, WebCardClient(), DataReporter(global.getEventReporter(), FeatureFlags(global.flagRepository)),
            SelectPushPictureUseCase { _, _, _ -> Result.failure(IllegalStateException("No push server")) },
        )
    }

    /**
     * Set after the init block, since property initializers and init blocks run in declaration
     * order. It reads only the activity constructor parameter.
     */
    private val screens = SlothScreenComponentBuilderImpl(activity)

    override fun getProgressProperties(): ProgressProperties = ProgressProperties.DEFAULT

    override fun getSlothScreenComponentBuilder() = screens

    override fun getViewModelFactory() = factory

    /**
     * The component always reports false for white label.
     */
    override fun isWhiteLabel() = false
}
