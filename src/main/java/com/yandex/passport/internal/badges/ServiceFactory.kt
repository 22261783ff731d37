/*
 * Builds one of thirteen kinds of object from up to three dependencies, chosen by caseIndex: get()
 * reads the dependencies of its case, casts them with `as` and calls that object's constructor.
 * Four constructors fill the same three fields from different argument orders. The fields second
 * and third are typed Any, so each can hold a Provider or another object that a case casts, such
 * as a DependencyProvider, an InstanceFactory or a nested ServiceFactory. Cases can chain: case 8
 * reads the AccountFilterRepository that case 2 builds, and case 10 can take the ErrorPageView
 * that case 11 builds. The final branch copies JVM proxy properties into the process environment,
 * then builds and returns a MetroKit.
 */
package com.yandex.passport.internal.badges

import android.app.Activity
import android.content.Context
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.filter.AccountFilterRepository
import com.yandex.passport.internal.usecase.ui.LoadAccountsUseCase
import com.yandex.passport.sloth.ui.ErrorPageView
import com.yandex.passport.sloth.ui.dependencies.SlothDependencyProvider
import com.yandex.passport.sloth.ui.dependencies.SlothViewDependencies
import com.yandex.passport.sloth.ui.string.SlothStringRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.yandex.metrokit.CountryCode
import com.yandex.metrokit.Language
import com.yandex.metrokit.metrokit.MetroKit
import com.yandex.metrokit.metrokit.MetroKitBuilder
import com.yandex.metrokit.metrokit.MetroKitFactory
import java.util.Locale
import ru.yandex.metro.utils.android.posix.Posix
import dagger.internal.Provider
import androidx.collection.ArrayMap
import com.yandex.passport.common.core.Environment
import com.yandex.passport.internal.network.client.ApiClient
import com.yandex.passport.internal.network.client.BackendClient
import com.yandex.passport.internal.network.client.ClientChooser
import app.context.DurationProvider
import app.parcel.LanguageCode
import app.scheme.StringResourceProvider
import com.yandex.metrokit.metrics.Metrica
import io.appmetrica.analytics.AppMetrica
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.internal.filter.AccountFilterFlags
import com.yandex.passport.internal.sloth.SlothActivityHandler
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import com.yandex.passport.internal.ui.bouncer.loading.LoadingLayout
import com.yandex.passport.internal.ui.bouncer.loading.LoadingViewBinder
import dagger.internal.Provider as ModuleProvider
import dagger.internal.InstanceFactory
import com.yandex.passport.internal.config.WhiteListRegexConfigStorage
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.push.PushNotificationFactory as PushBadgeFactory
import com.yandex.passport.internal.push.PushNotificationPresenter as PushNotifier
import com.yandex.passport.internal.push.PushSender
import com.yandex.passport.internal.sloth.SlothContext
import com.yandex.passport.internal.ui.bouncer.error.ErrorScreenView
import com.yandex.passport.internal.ui.bouncer.error.ErrorSlabView
import com.yandex.passport.internal.ui.bouncer.error.UnexpectedErrorView
import com.yandex.passport.internal.ui.common.web.WebUrlChecker
import com.yandex.passport.internal.ui.sloth.ActivitySlothDependencies
import com.yandex.passport.internal.ui.sloth.webcard.WebcardDependencies
import com.yandex.passport.sloth.EventSender
import com.yandex.passport.sloth.command.performers.RequestPhoneNumberHintPerformer
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.dependencies.DependencyProvider
import com.yandex.passport.sloth.ui.ErrorPagePresenter
import com.yandex.passport.sloth.ui.SlothUiEventSender
import com.yandex.passport.sloth.ui.SlothUiController

/**
 * Implements Provider<Any>, so an instance can itself serve as the dependency of another
 * ServiceFactory or of CoreProviderFactory.
 */
class ServiceFactory : Provider<Any> {
    /**
     * The program makes 12, which builds the MetroKit; 0 to 11 (the library's) are here too. Every
     * other value falls to the MetroKit branch.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Always a Provider, and every case reads it; case 11 casts it further to
     * SlothDependencyProvider.
     */
    @JvmField
    val first: Provider<*>

    /**
     * Typed Any so that case 9 can cast it to DependencyProvider and case 11 to
     * SlothDependencyProvider; cases 0, 2 to 8, 10 and the final branch cast it to Provider.
     */
    @JvmField
    val second: Any

    /**
     * Cases 0, 1 and 3 to 7 cast it to Provider, and case 2 casts it to ModuleProvider, which is
     * the same Provider type imported under another name; case 8 casts it to ServiceFactory, case
     * 9 to InstanceFactory, and cases 10 and 11 to SlothDependencyProvider.
     */
    @JvmField
    val third: Any

    /**
     * When the first argument is a Provider, Kotlin picks this overload over the one taking Any
     * first, because Provider is the more specific type. Each argument then lands in the field of
     * the same name.
     */
    constructor(first: Provider<*>, second: Provider<*>, third: Provider<*>, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
        this.third = third
    }

    // The flag only selects this overload, which takes the last two providers in swapped order.
    constructor(first: Provider<*>, third: Provider<*>, second: Provider<*>, caseIndex: Int, swapped: Boolean) {
        // For example, ServiceFactory(a, b, c, 5, true) stores a in first, b in third and c in
        // second, so case 5 reads its LoadingLayout from b. If all three arguments are Providers,
        // this overload is also preferred over the five-argument one that takes Any first.
        this.caseIndex = caseIndex
        this.first = first
        this.third = third
        this.second = second
    }

    /**
     * Chosen when the first argument is not a Provider. For example, ServiceFactory(x, p, q, 9)
     * keeps x in second, where case 9 casts it to DependencyProvider, and stores p as first and q
     * as third.
     */
    constructor(second: Any, first: Provider<*>, third: Provider<*>, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.second = second
        this.first = first
        this.third = third
    }

    // The flag only selects this overload, which takes the plain object as the third dependency.
    constructor(third: Any, first: Provider<*>, second: Provider<*>, caseIndex: Int, swapped: Boolean) {
        // For example, ServiceFactory(x, p, q, i, true) with an x that is not a Provider stores x
        // as third, p as first and q as second.
        this.caseIndex = caseIndex
        this.third = third
        this.first = first
        this.second = second
    }

    /**
     * caseIndex picks the branch, and each branch calls get() on its dependencies in the order
     * written. A type mismatch in any cast throws ClassCastException when get() runs.
     */
    override fun get(): Any {
        return when (caseIndex) {
            0 -> {
                val dispatchers = first.get() as CoroutineDispatchers
                val context = (second as Provider<*>).get() as Context
                val badgesStorage = (third as Provider<*>).get() as BadgesStorage
                BadgesLoader(dispatchers, context, badgesStorage)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val backendClients = first.get() as Map<Int, BackendClient>
                @Suppress("UNCHECKED_CAST")
                val frontendClientMap = (third as Provider<*>).get() as Map<Int, ApiClient>

                val liveBackendClients = ArrayMap<Environment, BackendClient>(0)
                val liveLiteBackendClients = ArrayMap<Environment, ApiClient>(0)

                // Each client is re-keyed from its Int to Environment.from(env). If two Ints give
                // the same Environment, put replaces the earlier entry with the one iterated
                // later. Empty input maps give ClientChooser empty maps.
                for ((env, client) in backendClients) {
                    val key = Environment.from(env)
                    liveBackendClients.put(key, client)
                }

                // Applies the same conversion to the ApiClient map read from third.
                for ((env, client) in frontendClientMap) {
                    val key = Environment.from(env)
                    liveLiteBackendClients.put(key, client)
                }

                ClientChooser(liveBackendClients, liveLiteBackendClients)
            }
            2 -> {
                val filterFlags = first.get() as AccountFilterFlags
                val applicationDetails = (second as Provider<*>).get() as ApplicationDetailsProvider
                // The provided value is not used.
                (third as ModuleProvider<*>).get()
                val versionCheck = com.bumptech.glide.c_2(11)
                AccountFilterRepository(filterFlags, applicationDetails, "7.53.1", versionCheck)
            }
            3 -> {
                val context = first.get() as Context
                val pushNotifier = (second as Provider<*>).get() as PushNotifier
                val pushBadgeFactory = (third as Provider<*>).get() as PushBadgeFactory
                PushSender(context, pushNotifier, pushBadgeFactory)
            }
            4 -> {
                val activity = first.get() as Activity
                val errorSlabView = (second as Provider<*>).get() as ErrorSlabView
                val unexpectedErrorView = (third as Provider<*>).get() as UnexpectedErrorView
                ErrorScreenView(activity, errorSlabView, unexpectedErrorView)
            }
            5 -> {
                // Here the third dependency is read before the first and the second, and cases 6
                // and 10 read third before second, so the providers run in that order. The
                // constructors still receive their arguments in their own parameter order.
                val loadingLayout = (third as Provider<*>).get() as LoadingLayout
                val wishSource = first.get() as BouncerWishSource
                val activityHandler = (second as Provider<*>).get() as SlothActivityHandler
                LoadingViewBinder(loadingLayout, wishSource, activityHandler)
            }
            6 -> {
                val regexConfigStorage = first.get() as WhiteListRegexConfigStorage
                val slothContext = (third as Provider<*>).get() as SlothContext
                val baseUrlDispatcher = (second as Provider<*>).get() as BaseUrlDispatcher
                WebUrlChecker(regexConfigStorage, slothContext, baseUrlDispatcher)
            }
            7 -> {
                // The web card's dependencies from the activity's wish consumer, the page's UI
                // controller and its view settings (WebcardDependencies' constructor of this form).
                val activityDependencies = first.get() as ActivitySlothDependencies
                val uiController = (second as Provider<*>).get() as SlothUiController
                val viewDependencies = (third as Provider<*>).get() as SlothViewDependencies
                WebcardDependencies(activityDependencies, uiController, viewDependencies)
            }
            8 -> {
                val dispatchers = first.get() as CoroutineDispatchers
                val accountProvider = (second as Provider<*>).get() as SynchronizedAccountProvider
                // This must be a ServiceFactory whose caseIndex is 2, the only branch in this
                // class that returns an AccountFilterRepository. Its get() builds a new repository
                // for each LoadAccountsUseCase.
                val accountFilter = (third as ServiceFactory).get() as AccountFilterRepository
                LoadAccountsUseCase(dispatchers, accountProvider, accountFilter)
            }
            9 -> {
                // second must be a DependencyProvider whose holder.context is set; `!!` throws
                // NullPointerException when it is null. The performer receives that context's
                // applicationContext, not the held context itself.
                val applicationContext = (second as DependencyProvider).holder.context!!.applicationContext
                val eventSender = first.get() as EventSender
                // Dagger's InstanceFactory returns the instance it was created with, so every
                // performer built here gets the same SlothParams.
                val params = (third as InstanceFactory<*>).get() as SlothParams
                RequestPhoneNumberHintPerformer(applicationContext, eventSender, params)
            }
            10 -> {
                // first must yield an ErrorPageView, the type that case 11 builds, so it can be a
                // ServiceFactory with caseIndex 11.
                val errorPageView = first.get() as ErrorPageView
                val stringRepository = (third as SlothDependencyProvider).get() as SlothStringRepository
                val uiEventSender = (second as Provider<*>).get() as SlothUiEventSender
                ErrorPagePresenter(errorPageView, stringRepository, uiEventSender)
            }
            11 -> {
                // In this case all three fields must be SlothDependencyProvider, including first,
                // although first is declared as Provider.
                val activity = (first as SlothDependencyProvider).get() as Activity
                val stringRepository = (second as SlothDependencyProvider).get() as SlothStringRepository
                val viewDependencies = (third as SlothDependencyProvider).get() as SlothViewDependencies
                ErrorPageView(activity, stringRepository, viewDependencies)
            }
            else -> {
                val appVersionProvider = first.get() as DurationProvider
                val languageProvider = (second as Provider<*>).get() as StringResourceProvider

                // Hand the JVM proxy settings over to the native library through the environment.
                var httpProxy: String? = System.getProperty("http.proxyHost")
                val httpProxyPort: String? = System.getProperty("http.proxyPort")
                if (httpProxy != null) {
                    if (httpProxyPort != null) {
                        httpProxy = "$httpProxy:$httpProxyPort"
                    }
                }
                val posix = Posix.instance
                if (httpProxy != null) {
                    posix.setEnv("http_proxy", "http://$httpProxy", 0)
                }
                val httpsProxyHost: String? = System.getProperty("https.proxyHost")
                val httpsProxyPort: String? = System.getProperty("https.proxyPort")
                var httpsProxy: String? = null
                if (httpsProxyHost != null) {
                    httpsProxy = if (httpsProxyPort != null) "$httpsProxyHost:$httpsProxyPort" else httpsProxyHost
                }
                if (httpsProxy != null) {
                    posix.setEnv("https_proxy", "http://$httpsProxy", 0)
                }

                // The language and the country are read on every get(), so each kit is built with
                // the app language and default locale current at that moment.
                val appLanguage: LanguageCode = languageProvider.currentLanguage()
                val language = Language(appLanguage.code)
                val code = CountryCode(Locale.getDefault().country)
                val builder: MetroKitBuilder = MetroKitFactory.builder()
                builder.setAppName("metro")
                // The version string is the decimal text of getDurationMillis(); for example, 1500
                // gives "1500".
                builder.setAppVersion(appVersionProvider.getDurationMillis().toString())
                // Each event that the kit passes to this Metrica is forwarded to
                // AppMetrica.reportEvent with its name and parameters.
                builder.setMetrica(Metrica { name, params -> AppMetrica.reportEvent(name, params) })
                builder.setBundleCacheEnabled(true)
                val kit: MetroKit = builder.build(language, code)
                // Crash reports then carry the built kit's version, and each get() overwrites the
                // same key.
                FirebaseCrashlytics.getInstance().setCustomKey("metrokit-version", kit.version)
                // Every call returns a new MetroKit, and the environment setup above runs again
                // each time.
                kit
            }
        }
    }
}
