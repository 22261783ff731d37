/*
 * Builds the controller of one web sign-in session from its params and two perform configurations.
 * All three setters must be called before build(), because reading an unset lateinit field throws.
 * build() joins the given configuration's binders with those of the factory's dependencies into
 * one configuration for Component. Component makes the controller on the first getSession call,
 * and one reporter, event sender and scope are shared by the command performers, the URL navigator
 * and the controller. The backend URL is read from a system property, and without it the
 * dispatcher gets an empty map.
 */
package component

import com.bumptech.glide.c_2
import dagger.internal.InstanceFactory
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.logger.LogLevel2
import com.yandex.passport.common.logger.Logger2
import com.yandex.passport.internal.network.UrlDispatcher
import com.yandex.passport.internal.sloth.BaseUrlProvider
import com.yandex.passport.internal.sloth.UrlChecker
import com.yandex.passport.internal.ui.bouncer.BouncerComponent
import com.yandex.passport.internal.ui.sloth.SlothDependenciesFactory
import com.yandex.passport.sloth.ErrorUrlHandler
import com.yandex.passport.sloth.EventSender
import com.yandex.passport.sloth.FinishProcessor
import com.yandex.passport.sloth.Reporter
import com.yandex.passport.sloth.SlothController
import com.yandex.passport.sloth.SlothScope
import com.yandex.passport.sloth.command.CommandContext
import com.yandex.passport.sloth.command.CommandHandler
import com.yandex.passport.sloth.command.RootCommandFactory
import com.yandex.passport.sloth.command.performers.CancelOwner
import com.yandex.passport.sloth.command.performers.ClickDataPerformer
import com.yandex.passport.sloth.command.performers.ConfirmOwner
import com.yandex.passport.sloth.command.performers.DataEventPerformer
import com.yandex.passport.sloth.command.performers.DeletedAccountAuthPerformer
import com.yandex.passport.sloth.command.performers.DeviceUnbindedPerformer
import com.yandex.passport.sloth.command.performers.FinishWithUrlPerformer
import com.yandex.passport.sloth.command.performers.GetEbsAgeConfirmStatePerformer
import com.yandex.passport.sloth.command.performers.ItemEventPerformer
import com.yandex.passport.sloth.command.performers.NoOpPerformer
import com.yandex.passport.sloth.command.performers.OpenExternalUrlPerformer
import com.yandex.passport.sloth.command.performers.PerformVibrationPerformer
import com.yandex.passport.sloth.command.performers.ReadyPerformer
import com.yandex.passport.sloth.command.performers.RequestPhoneNumberHintPerformer
import com.yandex.passport.sloth.command.performers.SendMetricsPerformer
import com.yandex.passport.sloth.command.performers.SetPopupSizePerformer
import com.yandex.passport.sloth.command.performers.SlothStatePerformer
import com.yandex.passport.sloth.command.performers.SocialAuthPerformer
import com.yandex.passport.sloth.command.performers.ThirdEventPerformer
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.dependencies.JsDependencies
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration
import com.yandex.passport.sloth.ui.UiEventProcessor
import com.yandex.passport.sloth.url.InitialUrlProvider
import com.yandex.passport.sloth.url.ResourceUrlMappings
import com.yandex.passport.sloth.url.UrlNavigator
import com.yandex.passport.sloth.url.UrlSecurityChecks

/**
 * The builder of a web sign-in session's graph, as Dagger's session component would be built: the
 * session's params and the host's perform configurations (the standalone one and its dependencies
 * factory's, both asked first by the session's command handler); the rest from the library's
 * process (the application context) and the backend's url, the setting
 * [BouncerComponent.BACKEND_URL] (the standalone sign-in's view model names it).
 */
internal class SlothControllerBuilder {
    /**
     * Set only through the chained setters below.
     */
    private lateinit var params: SlothParams
    private lateinit var performConfiguration: SlothPerformConfiguration
    private lateinit var dependenciesFactory: SlothDependenciesFactory

    /**
     * Each setter returns the builder through apply so that calls chain, and calling one again
     * replaces the earlier value.
     */
    fun params(params: SlothParams) = apply { this.params = params }

    fun performConfiguration(configuration: SlothPerformConfiguration) = apply { performConfiguration = configuration }

    fun dependenciesFactory(factory: SlothDependenciesFactory) = apply { dependenciesFactory = factory }

    /**
     * createDependencies() is called once per build() call, and the Component it builds keeps the
     * joined configuration.
     */
    fun build() = Component(
        params,
        SlothPerformConfiguration(performConfiguration.binders + dependenciesFactory.createDependencies().binders)
    )

    /** One session's graph; [getSession] makes its controller once. */
    class Component(private val params: SlothParams, private val configuration: SlothPerformConfiguration) {
        // Kotlin's lazy is synchronized by default, so concurrent first calls still get a single
        // controller and createSession runs at most once per Component.
        private val controller by lazy { createSession() }

        fun getSession(): SlothController = controller

        private fun createSession(): SlothController {
            val context = Logger2.getContext()
            // Every report becomes a DEBUG log line with the prefix "sloth: ".
            val reporter = Reporter { Logger2.log(LogLevel2.DEBUG, null, "sloth: $it") }
            val eventSender = EventSender(reporter)
            val scope = SlothScope(CoroutineDispatchers(), reporter)
            // This performer is made once because it is passed both on its own and to
            // ConfirmOwner, so both hold the same instance.
            val ebs = GetEbsAgeConfirmStatePerformer(eventSender)
            // The session's command context, as the library's factory makes it from its providers.
            fun <T : Any> provide(value: T) = InstanceFactory.create(value)
            // The arguments are positional providers, so their order must follow
            // RootCommandFactory's constructor, and get()'s result is cast to CommandContext.
            val commands = RootCommandFactory(
                provide(params), provide(configuration),
                provide(NoOpPerformer()), provide(ThirdEventPerformer(eventSender)), provide(ReadyPerformer(eventSender)),
                provide(SendMetricsPerformer(eventSender, reporter)), provide(SlothStatePerformer(eventSender)),
                provide(SocialAuthPerformer(eventSender, reporter)), provide(ItemEventPerformer(eventSender)),
                provide(CancelOwner(eventSender)), provide(RequestPhoneNumberHintPerformer()),
                provide(DataEventPerformer(eventSender)), provide(FinishWithUrlPerformer(eventSender)),
                provide(DeletedAccountAuthPerformer(eventSender)), provide(OpenExternalUrlPerformer(eventSender)),
                provide(DeviceUnbindedPerformer(eventSender)), provide(PerformVibrationPerformer(context)),
                provide(ebs), provide(ConfirmOwner(eventSender, ebs)),
                provide(SetPopupSizePerformer(eventSender)), provide(ClickDataPerformer(eventSender))
            ).get() as CommandContext
            // The property name is the BACKEND_URL constant, and the value is null when the
            // property is not set.
            val url = System.getProperty(BouncerComponent.BACKEND_URL)
            // Only the session's own environment gets an entry: with the property set, the map has
            // one key, params.environment, mapped to that URL.
            val baseUrls = BaseUrlProvider(UrlDispatcher(if (url == null) emptyMap() else mapOf(params.environment to url)))
            // The UrlChecker and FinishProcessor passed here are empty objects, so only the
            // interfaces' default members apply.
            val navigator = UrlNavigator(
                params, baseUrls, UrlSecurityChecks(c_2(0), object : UrlChecker {}),
                object : FinishProcessor {}, ErrorUrlHandler(reporter, eventSender, scope), reporter
            )
            // The navigator, scope, event sender and reporter made above are the same instances
            // the command performers hold.
            return SlothController(
                params, CommandHandler(commands, null), eventSender, navigator, scope,
                InitialUrlProvider(params.environment, baseUrls, NoAuthorizationUrls), object : UiEventProcessor {},
                ResourceUrlMappings(params), reporter
            )
        }
    }

    /**
     * The host's url use cases (internal/sloth/UrlUseCaseDependencies) wait for internal/usecase: until
     * then no account's authorization url is had, and a flow for an account opens its page as it is.
     */
    private object NoAuthorizationUrls : JsDependencies {
        /**
         * Every call returns a failure whose message carries the requested uid, even when the uid
         * is null.
         */
        override suspend fun authorizationUrl(
            uid: com.yandex.passport.common.core.Uid?,
            locale: java.util.Locale,
            slothUrl: String,
            authorizationContext: com.yandex.passport.common.core.AuthorizationContext?,
        ): Result<String> = Result.failure(IllegalStateException("no authorization url for $uid"))
    }
}
