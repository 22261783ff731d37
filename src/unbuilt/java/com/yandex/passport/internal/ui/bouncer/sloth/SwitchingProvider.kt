package com.yandex.passport.internal.ui.bouncer.sloth

import javax.inject.Provider
import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentManager
import app.fragment.backstack.FragmentManagerHolder as FragmentBackStackChanger
import app.fragment.backstack.BackStackController as FragmentBackStackController
import app.external.StateMapper as FragmentBackStackStateHandler
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.data.network.CountrySuggestionRequest
import com.yandex.passport.data.network.DisablePhonishRequest
import com.yandex.passport.internal.account.LoginController
import com.yandex.passport.internal.common.VpnDetector
import com.yandex.passport.internal.config.ConfigRefresher
import com.yandex.passport.internal.config.ConfigStorage
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.core.accounts.AccountsSaver
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.core.accounts.MemberAccountRepository
import com.yandex.passport.internal.credentials.MasterCredentialsProvider
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.properties.ProgressProperties
import com.yandex.passport.internal.report.reporters.EventReporter
import com.yandex.passport.internal.report.reporters.FeatureGatedReporter
import com.yandex.passport.internal.report.reporters.MetricsReporter
import com.yandex.passport.internal.ui.ChallengeStarter
import com.yandex.passport.internal.ui.common.ProgressView
import com.yandex.passport.internal.ui.common.web.WebViewComponent
import com.yandex.passport.internal.ui.sloth.ActivitySlothDependencies
import com.yandex.passport.internal.ui.sloth.SlothDependencies
import com.yandex.passport.internal.ui.sloth.StandaloneSlothComponent
import com.yandex.passport.internal.ui.sloth.menu.UserMenuDependencies
import com.yandex.passport.internal.ui.sloth.menu.UserMenuScreen
import com.yandex.passport.internal.ui.sloth.menu.UserMenuView
import com.yandex.passport.internal.ui.sloth.menu.UserMenuWishConsumer
import com.yandex.passport.internal.usecase.AccountLookupUseCase
import com.yandex.passport.internal.usecase.CheckLocationIdUseCase
import com.yandex.passport.internal.usecase.ConfigRefreshUseCase
import com.yandex.passport.internal.usecase.ContextAwareUseCase
import com.yandex.passport.internal.usecase.FetchAndSaveAccountUseCase
import com.yandex.passport.internal.usecase.FetchAndSaveModernAccountUseCase
import com.yandex.passport.internal.usecase.GetCookieByTokenUseCase
import com.yandex.passport.internal.usecase.GetMegaUserInfoUseCase
import com.yandex.passport.internal.usecase.MasterTokenUseCase
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase
import com.yandex.passport.internal.usecase.TryGetMasterCredentialsUseCase
import com.yandex.passport.internal.usecase.ui.AccountsUpdateUseCase
import com.yandex.passport.internal.usecase.ui.AuthorizationUseCase
import com.yandex.passport.internal.usecase.ui.CountrySuggestionUseCase
import com.yandex.passport.internal.usecase.ui.DisablePhonishUseCase
import com.yandex.passport.internal.usecase.ui.PrimaryAccountUseCase
import com.yandex.passport.internal.usecase.ui.ScopeUrlUseCase
import com.yandex.passport.internal.usecase.vpn.VpnRepository
import com.yandex.passport.internal.usecase.vpn.VpnUseCase
import com.yandex.passport.sloth.CoroutineJobHolder
import com.yandex.passport.sloth.ErrorUrlHandler
import com.yandex.passport.sloth.EventSender
import com.yandex.passport.sloth.SlothController
import com.yandex.passport.sloth.command.CommandContext
import com.yandex.passport.sloth.command.CommandFactory
import com.yandex.passport.sloth.command.CommandHandler
import com.yandex.passport.sloth.ui.SlothUiEventSender
import com.yandex.passport.sloth.ui.WebViewConfig
import com.yandex.passport.sloth.ui.WebViewLayout
import com.yandex.passport.sloth.ui.dependencies.SlothViewDependencies
import com.yandex.passport.sloth.ui.string.SlothStringRepository
import com.yandex.passport.sloth.ui.webview.SlothWebViewController
import deeplink.DeepLinkSource
import app.core2.AppDependencies
import app.network.mapper.ApiResultAdapter as FragmentBackStackModule
import lifecycle.SchemeLifecycle
import location.LocationProvider
import navigation.NavigationCoordinator
import navigation.NavigationRouter
import app.config.NightModeChecker
import app.main.PreferencesProvider
import routes.RouteRepository
import scheduling.Scheduler
import app.scheme2.DarkModeUseCase
import app.scheme2.PreferredSchemeComponentProvider
import scheme.SchemeRepository
import app.scheme2.SchemeSelector
import schemeui.SchemeInteractor
import search.SearchHistory
import search.SearchRepository
import searchui.SearchInteractor
import settings.SettingsInteractor
import stations.StationRepository
import app.prefs.PreferenceStore

/**
 * Creates the binding selected by [id] from up to three dependency providers.
 */
class SwitchingProvider(
    private val firstProvider: Provider<*>,
    private val secondProvider: Provider<*>,
    private val thirdProvider: Provider<*>,
    private val id: Int
) : dagger.internal.Provider<Any> {

    // The module itself is not needed: the back stack controller is created directly.
    constructor(
        module: FragmentBackStackModule,
        firstProvider: Provider<*>,
        secondProvider: Provider<*>,
        thirdProvider: Provider<*>
    ) : this(firstProvider, secondProvider, thirdProvider, 25)

    /**
     * A new object is built on every call, and nothing is cached here. Each branch reads its three
     * slots in a fixed order, and a slot holding the wrong type fails with ClassCastException.
     */
    override fun get(): Any = when (id) {
        // Slots follow the BouncerSlothView parameter order: activity, fullscreen flag, builder. A
        // null flag fails the non-null Boolean cast.
        0 -> {
            val activity = firstProvider.get() as Activity
            val fullscreen = secondProvider.get() as Boolean
            val builder = thirdProvider.get() as SlothUiBuilder
            BouncerSlothView(activity, fullscreen, builder)
        }
        // The second slot holds PassportProperties and the third ProgressProperties. ProgressView
        // takes them in the opposite order, so the slots and the bindings feeding them must change
        // together.
        1 -> {
            val activity = firstProvider.get() as Activity
            val passportProperties = secondProvider.get() as PassportProperties
            val progressProperties = thirdProvider.get() as ProgressProperties
            ProgressView(activity, progressProperties, passportProperties)
        }
        // Unlike id 1, the first slot here is PassportProperties and the second the Activity.
        // WebViewComponent still receives the activity first.
        2 -> {
            val passportProperties = firstProvider.get() as PassportProperties
            val activity = secondProvider.get() as Activity
            val progressProperties = thirdProvider.get() as ProgressProperties
            WebViewComponent(activity, progressProperties, passportProperties)
        }
        // Slots pass straight through in constructor order.
        3 -> {
            val standaloneSlothComponent = firstProvider.get() as StandaloneSlothComponent
            val slothDependencies = secondProvider.get() as SlothDependencies
            val slothViewDependencies = thirdProvider.get() as SlothViewDependencies
            ActivitySlothDependencies(standaloneSlothComponent, slothDependencies, slothViewDependencies)
        }
        // Slots pass straight through in constructor order.
        4 -> {
            val userMenuScreen = firstProvider.get() as UserMenuScreen
            val activity = secondProvider.get() as Activity
            val stringRepository = thirdProvider.get() as SlothStringRepository
            UserMenuView(userMenuScreen, activity, stringRepository)
        }
        // The second slot must hold the concrete SlothUiSettings, not just any
        // SlothViewDependencies.
        5 -> {
            val userMenuDependencies = firstProvider.get() as UserMenuDependencies
            val slothUiSettings = secondProvider.get() as SlothUiSettings
            val userMenuWishConsumer = thirdProvider.get() as UserMenuWishConsumer
            UserMenuScreen(userMenuDependencies, slothUiSettings, userMenuWishConsumer)
        }
        // Same slot layout as id 10; only the class built differs.
        6 -> {
            val dispatchers = firstProvider.get() as CoroutineDispatchers
            val getMegaUserInfoUseCase = secondProvider.get() as GetMegaUserInfoUseCase
            val accountsSaver = thirdProvider.get() as AccountsSaver
            FetchAndSaveAccountUseCase(dispatchers, getMegaUserInfoUseCase, accountsSaver)
        }
        // Slots pass straight through in constructor order.
        7 -> {
            val dispatchers = firstProvider.get() as CoroutineDispatchers
            val configStorage = secondProvider.get() as ConfigStorage
            val configRefresher = thirdProvider.get() as ConfigRefresher
            ConfigRefreshUseCase(dispatchers, configStorage, configRefresher)
        }
        // Slots are read as suggested language, reporter, flags but passed as flags, reporter,
        // suggested language.
        8 -> {
            val suggestedLanguageUseCase = firstProvider.get() as SuggestedLanguageUseCase
            val reporter = secondProvider.get() as FeatureGatedReporter
            val flagRepository = thirdProvider.get() as FlagRepository
            CheckLocationIdUseCase(flagRepository, reporter, suggestedLanguageUseCase)
        }
        // Differs from id 8: here the second slot is the flag repository and the third the
        // reporter.
        9 -> {
            val suggestedLanguageUseCase = firstProvider.get() as SuggestedLanguageUseCase
            val flagRepository = secondProvider.get() as FlagRepository
            val reporter = thirdProvider.get() as FeatureGatedReporter
            GetCookieByTokenUseCase(flagRepository, reporter, suggestedLanguageUseCase)
        }
        // Same slot layout as id 6.
        10 -> {
            val dispatchers = firstProvider.get() as CoroutineDispatchers
            val getMegaUserInfoUseCase = secondProvider.get() as GetMegaUserInfoUseCase
            val accountsSaver = thirdProvider.get() as AccountsSaver
            FetchAndSaveModernAccountUseCase(dispatchers, getMegaUserInfoUseCase, accountsSaver)
        }
        // The Context comes from the first slot, ahead of the dispatchers.
        11 -> {
            val context = firstProvider.get() as Context
            val dispatchers = secondProvider.get() as CoroutineDispatchers
            val metricsReporter = thirdProvider.get() as MetricsReporter
            ContextAwareUseCase(context, dispatchers, metricsReporter)
        }
        // Slots pass straight through in constructor order.
        12 -> {
            val dispatchers = firstProvider.get() as CoroutineDispatchers
            val credentialsProvider = secondProvider.get() as MasterCredentialsProvider
            val accountRepository = thirdProvider.get() as MemberAccountRepository
            TryGetMasterCredentialsUseCase(dispatchers, credentialsProvider, accountRepository)
        }
        // Same slot layout as id 14; only the request type differs.
        13 -> {
            val dispatchers = firstProvider.get() as CoroutineDispatchers
            val request = secondProvider.get() as DisablePhonishRequest
            val environmentDataMapper = thirdProvider.get() as EnvironmentDataMapper
            DisablePhonishUseCase(dispatchers, request, environmentDataMapper)
        }
        // Same slot layout as id 13.
        14 -> {
            val dispatchers = firstProvider.get() as CoroutineDispatchers
            val request = secondProvider.get() as CountrySuggestionRequest
            val environmentDataMapper = thirdProvider.get() as EnvironmentDataMapper
            CountrySuggestionUseCase(dispatchers, request, environmentDataMapper)
        }
        // Slots pass straight through in constructor order.
        15 -> {
            val dispatchers = firstProvider.get() as CoroutineDispatchers
            val accountLookupUseCase = secondProvider.get() as AccountLookupUseCase
            val eventReporter = thirdProvider.get() as EventReporter
            PrimaryAccountUseCase(dispatchers, accountLookupUseCase, eventReporter)
        }
        // Slots pass straight through in constructor order.
        16 -> {
            val dispatchers = firstProvider.get() as CoroutineDispatchers
            val accountManagerHelper = secondProvider.get() as AndroidAccountManagerHelper
            val accountsRetriever = thirdProvider.get() as AccountsRetriever
            AccountsUpdateUseCase(dispatchers, accountManagerHelper, accountsRetriever)
        }
        // Slots pass straight through in constructor order.
        17 -> {
            val dispatchers = firstProvider.get() as CoroutineDispatchers
            val uiLanguageProvider = secondProvider.get() as UiLanguageProvider
            val baseUrlDispatcher = thirdProvider.get() as BaseUrlDispatcher
            ScopeUrlUseCase(dispatchers, uiLanguageProvider, baseUrlDispatcher)
        }
        // Only three slots exist for four arguments, so ChallengeStarter is created here. Each
        // AuthorizationUseCase therefore gets its own instance, and the dispatchers come from the
        // last slot.
        18 -> {
            val loginController = firstProvider.get() as LoginController
            val challengeStarter = ChallengeStarter()
            val masterTokenUseCase = secondProvider.get() as MasterTokenUseCase
            val dispatchers = thirdProvider.get() as CoroutineDispatchers
            AuthorizationUseCase(loginController, challengeStarter, masterTokenUseCase, dispatchers)
        }
        // Slots pass straight through in constructor order.
        19 -> {
            val vpnRepository = firstProvider.get() as VpnRepository
            val vpnDetector = secondProvider.get() as VpnDetector
            val flagRepository = thirdProvider.get() as FlagRepository
            VpnUseCase(vpnRepository, vpnDetector, flagRepository)
        }
        // Slots pass straight through in constructor order.
        20 -> {
            val eventSender = firstProvider.get() as EventSender
            val errorUrlHandler = secondProvider.get() as ErrorUrlHandler
            val jobHolder = thirdProvider.get() as CoroutineJobHolder
            SlothController(eventSender, errorUrlHandler, jobHolder)
        }
        // Slots pass straight through in constructor order.
        21 -> {
            val commandFactory = firstProvider.get() as CommandFactory
            val commandContext = secondProvider.get() as CommandContext
            val eventSender = thirdProvider.get() as EventSender
            CommandHandler(commandFactory, commandContext, eventSender)
        }
        // Slots pass straight through in constructor order.
        22 -> {
            val webViewConfig = firstProvider.get() as WebViewConfig
            val webViewLayout = secondProvider.get() as WebViewLayout
            val uiEventSender = thirdProvider.get() as SlothUiEventSender
            SlothWebViewController(webViewConfig, webViewLayout, uiEventSender)
        }
        // Slots pass straight through in constructor order.
        23 -> {
            val preferencesProvider = firstProvider.get() as PreferencesProvider
            val schemeSelector = secondProvider.get() as SchemeSelector
            val nightModeChecker = thirdProvider.get() as NightModeChecker
            SchemeRepository(preferencesProvider, schemeSelector, nightModeChecker)
        }
        // Slots pass straight through in constructor order.
        24 -> {
            val stationRepository = firstProvider.get() as StationRepository
            val locationProvider = secondProvider.get() as LocationProvider
            val scheduler = thirdProvider.get() as Scheduler
            DarkModeUseCase(stationRepository, locationProvider, scheduler)
        }
        // This is the id fixed by the FragmentBackStackModule constructor.
        25 -> {
            val fragmentBackStackChanger = firstProvider.get() as FragmentBackStackChanger
            val fragmentBackStackStateHandler = secondProvider.get() as FragmentBackStackStateHandler
            val fragmentManager = thirdProvider.get() as FragmentManager
            FragmentBackStackController(fragmentBackStackChanger, fragmentBackStackStateHandler, fragmentManager)
        }
        // Slots pass straight through in constructor order.
        26 -> {
            val searchRepository = firstProvider.get() as SearchRepository
            val routeRepository = secondProvider.get() as RouteRepository
            val searchHistory = thirdProvider.get() as SearchHistory
            SearchInteractor(searchRepository, routeRepository, searchHistory)
        }
        // Slots pass straight through in constructor order.
        27 -> {
            val deepLinkSource = firstProvider.get() as DeepLinkSource
            val navigationRouter = secondProvider.get() as NavigationRouter
            val appDependencies = thirdProvider.get() as AppDependencies
            NavigationCoordinator(deepLinkSource, navigationRouter, appDependencies)
        }
        // Slots pass straight through in constructor order.
        28 -> {
            val preferencesProvider = firstProvider.get() as PreferencesProvider
            val preferenceStore = secondProvider.get() as PreferenceStore
            val schemeComponentProvider = thirdProvider.get() as PreferredSchemeComponentProvider
            SettingsInteractor(preferencesProvider, preferenceStore, schemeComponentProvider)
        }
        else -> {
            // Every id not listed above, including negatives and anything past 28, lands here and
            // builds a SchemeInteractor.
            val schemeSelector = firstProvider.get() as SchemeSelector
            val schemeLifecycle = secondProvider.get() as SchemeLifecycle
            val scheduler = thirdProvider.get() as Scheduler
            SchemeInteractor(schemeSelector, schemeLifecycle, scheduler)
        }
    }
}
