package com.yandex.passport.internal.ui.bouncer

import android.app.Activity
import android.app.Application
import com.yandex.passport.common.coroutine.CoroutineScopesImpl
import com.yandex.passport.internal.sloth.SlothActivityHandler
import com.yandex.passport.sloth.ui.SlothNetworkStatus
import com.bumptech.glide.c_2
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.ClientOrMasterTokenRequest
import com.yandex.passport.data.network.ClientOrMasterTokenRequestFactory
import com.yandex.passport.data.network.ClientTokenResult
import com.yandex.passport.data.network.ErrorResponse
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.internal.account.CurrentAccountManager
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.database.ClientTokenDao
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.network.AccountSourceStore
import com.yandex.passport.internal.network.BackendReporter
import com.yandex.passport.internal.network.BaseBackendUrlDispatcher
import com.yandex.passport.internal.network.UrlDispatcher
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.push.PushSubscriber
import com.yandex.passport.internal.report.reporters.PlaceReporter
import com.yandex.passport.internal.report.reporters.ScreenFlagReporter
import com.yandex.passport.internal.report.reporters.SocialFlagReporter
import com.yandex.passport.internal.storage.datastore.DataStoreManager
import com.yandex.passport.common.Clock
import com.yandex.passport.data.network.AuthorizeByXTokenRequest
import com.yandex.passport.data.network.IntWrapper
import com.yandex.passport.data.network.core.NetworkMarker
import com.yandex.passport.internal.UiLanguageProvider
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.yandex.passport.api.YandexBranding
import com.yandex.passport.common.ui.progress.ProgressProperties as CommonProgressProperties
import com.yandex.passport.internal.report.reporters.PasswordReporter
import com.yandex.passport.internal.report.reporters.BouncerReporter
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.ui.bouncer.chooser.MasterChooserComponent
import com.yandex.passport.internal.usecase.ui.PrimaryAccountUseCase
import com.yandex.passport.internal.helper.LocaleHelper
import com.yandex.passport.internal.report.reporters.EventFeatureReporter
import com.yandex.passport.internal.upgrader.GetUpgradeUrlUseCase
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase
import com.yandex.passport.common.mvi.Middleware
import com.yandex.passport.common.mvi.MviStore
import com.yandex.passport.internal.badges.BadgesLoader
import com.yandex.passport.internal.badges.BadgesStorage
import com.yandex.passport.internal.badges.UserBadgesMapper
import com.yandex.passport.internal.filter.AccountFilterRepository
import com.yandex.passport.internal.report.reporters.JsonReporter
import com.yandex.passport.internal.report.reporters.PassportFlagReporter
import com.yandex.passport.internal.ui.bouncer.model.BouncerEvents
import com.yandex.passport.internal.ui.bouncer.model.ErrorWithThrowable
import com.yandex.passport.internal.ui.bouncer.model.middleware.*
import com.yandex.passport.internal.ui.challenge.ChallengeHelper
import com.yandex.passport.internal.ui.challenge.ChallengeReporter
import com.yandex.passport.internal.ui.bouncer.model.sloth.SlothPerformConfiguration
import com.yandex.passport.internal.ui.bouncer.model.sloth.SlothSessionFactory
import com.yandex.passport.internal.usecase.MemberAccountFilter
import com.yandex.passport.internal.usecase.SetCurrentAccountUseCase
import com.yandex.passport.internal.usecase.ui.DeleteAccountUseCase
import com.yandex.passport.internal.usecase.ui.GetChildrenUseCase
import com.yandex.passport.internal.usecase.ui.LoadAccountsUseCase
import com.yandex.passport.internal.usecase.ui.SortedAccountsUseCase
import dagger.internal.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import com.yandex.passport.internal.usecase.GetClientTokenUseCase
import okhttp3.OkHttpClient
import app.util2.CommonUtils
import com.yandex.passport.internal.ui.bouncer.model.ShowMansion
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.data.SlothPasswordData
import ui.helpers.ViewHelpers
import response.RemoteCommandService

/**
 * The bouncer's graph, made as Dagger's component would make it from the library's process component ([PassportDi], which
 * hands on the database, accounts, reporter and push subscription): the stored accounts, the current one, and the client
 * token's use case with the backend's token request (the bouncer's screens name it).
 *
 * The backend's address is a setting: the system property [BACKEND_URL] (one address for every
 * environment). The library's own addresses are unknown; with none set, a request fails as one
 * to an environment without a backend. The challenge page the service asks for is the setting [CHALLENGE_URL].
 */
internal class BouncerComponent(
    val activity: Activity,
    val wishSource: BouncerWishSource,
    application: Application = activity.application,
) {

    private val global = PassportDi.getPassportProcessGlobalComponent()
    private val flags = global.flagRepository
    private val featureFlags = FeatureFlags(flags)
    private val accountManager = global.androidAccountManagerHelper
    private val eventReporter = global.eventReporter
    private val details = ApplicationDetailsProvider(application)

    private val dispatchers = CoroutineDispatchers()

    /** The device's network status (the connection-lost screen's), watched from its first read while the activity lives. */
    val networkObserver: SlothNetworkStatus by lazy { SlothActivityHandler(activity, CoroutineScopesImpl(dispatchers)) }
    private val database = global.databaseHelper

    /** The progress the bouncer's Compose screens show: the library's own (the request names none). */
    val progressProperties: CommonProgressProperties = CommonProgressProperties.DEFAULT

    private val accounts: SynchronizedAccountProvider = global.accountsRetriever

    private val urls = System.getProperty(BACKEND_URL).let { url ->
        BaseBackendUrlDispatcher(UrlDispatcher(if (url == null) emptyMap() else Environment.entries.associateWith { url }))
    }

    private val clientTokenRequest: ClientOrMasterTokenRequest = run {
        ClientOrMasterTokenRequest(
            dispatchers,
            OkHttpRequestUseCase(dispatchers.io, BaseOkHttpUseCase(dispatchers, OkHttpClient())),
            BackendReporter(SocialFlagReporter(eventReporter, featureFlags)),
            RemoteCommandService(ClientTokenResult.serializer(), ErrorResponse.serializer()),
            c_2(7),
            ClientOrMasterTokenRequestFactory(BaseUrlProvider(urls), CommonBackendQuery(details)),
            AccountSourceStore(DataStoreManager(P1.d_2()), details, ScreenFlagReporter(eventReporter, featureFlags))
        )
    }

    private val preferences = global.preferenceStorage

    private val currentAccountManager = CurrentAccountManager(
        global.currentAccountStorage,
        accountManager
    )

    private val pushSubscriptionStarter = global.pushSubscriptionStarter

    /** The client token's use case, made as Dagger's factory (`UseCaseProviderFactory` 1) makes it. */
    private val getClientToken = GetClientTokenMiddleware(
        UseCaseProviderFactory(
            Provider { dispatchers }, Provider { global.properties }, Provider { ClientTokenDao(database) },
            Provider { AccountsUpdater(accountManager) }, Provider { clientTokenRequest }, Provider { database },
            Provider { pushSubscriptionStarter }, Provider { PlaceReporter(eventReporter, featureFlags) },
            Provider { PushSubscriber(preferences) }, Provider { EnvironmentDataMapper() }, 1
        ).get() as GetClientTokenUseCase
    )

    private val memberAccounts = global.memberAccountRepository

    /** Takes an account off the device: the account list's delete (`BouncerModel.delete`). */
    val deleteAccount = DeleteAccountUseCase(dispatchers, global.accountRemover, global.analyticsReporter, database)

    /** What the bouncer's web sign-in sessions tell it (`SlothMiddleware` hands them on; `BouncerModel.onSlothEvent`). */
    val events = BouncerEvents()

    /** The middlewares of the bouncer's store, made as Dagger's factory (`ProviderFactoryD`) makes them. */
    private val allMiddlewares = ProviderFactoryD(
        Provider {
            BouncerStateMiddleware(
                LoadAccountsUseCase(dispatchers, accounts, AccountFilterRepository(null, details, "", null)),
                GetChildrenUseCase(dispatchers, database),
                BadgesLoader(dispatchers, application, BadgesStorage(application, dispatchers, Clock(), JsonReporter(eventReporter))),
                UserBadgesMapper(dispatchers.default),
                MemberAccountFilter(memberAccounts),
                flags,
            )
        },
        Provider { SortAccountsMiddleware(SortedAccountsUseCase(dispatchers, flags)) },
        Provider { SelectAccountMiddleware(JsonReporter(eventReporter)) },
        Provider { ShowLoginMiddleware(global.properties, flags, PassportFlagReporter(eventReporter, featureFlags), global.immediateAccountsRetriever) },
        Provider {
            val performers = global.slothDependenciesFactory.get().primarySlothPerformBinder
            SlothMiddleware(SlothSessionFactory(global.slothDependenciesFactory.get(), SlothPerformConfiguration(performers)), events)
        },
        Provider { ProcessFallbackResultMiddleware() },
        Provider { ChallengeStartMiddleware(ChallengeHelper(ChallengeReporter(eventReporter)) { _, _ -> System.getProperty(CHALLENGE_URL) }) },
        Provider { ChallengeFinishMiddleware() },
        Provider { SetCurrentAccountMiddleware(SetCurrentAccountUseCase(dispatchers, accounts, global.currentAccountStorage, global.analyticsReporter)) },
        Provider { DeleteBlockedMiddleware() },
        Provider { CheckConnectionMiddleware() },
    ).get() as AllMiddlewares

    private val accountsInit = AccountsInitMiddleware(global.properties, accounts, flags)

    private val startup = StartupMiddleware(flags, urls, currentAccountManager, AccountFilterRepository(null, details, "", null))

    private val upgradeUrl = UpgradeUrlMiddleware(
        GetUpgradeUrlUseCase(
            dispatchers,
            GetAuthorizationUrlUseCase(
                dispatchers, accounts,
                AuthorizeByXTokenRequest(
                    dispatchers, OkHttpRequestUseCase(dispatchers.io, BaseOkHttpUseCase(dispatchers, OkHttpClient())),
                    BackendReporter(SocialFlagReporter(eventReporter, featureFlags)),
                    IntWrapper(BaseUrlProvider(urls), CommonBackendQuery(details)), object : NetworkMarker {}
                ),
                BaseUrlProvider(urls)
            ),
            BaseUrlProvider(urls),
            UiLanguageProvider(application, LocaleHelper(global.properties))
        ),
        EventFeatureReporter(eventReporter, featureFlags)
    )

    /** The actors' middlewares, made as Dagger's factory (`UseCaseProviderFactory` 0) makes them. */
    private val actorMiddlewares = UseCaseProviderFactory(
        Provider { DeleteAccountMiddleware() }, Provider { getClientToken }, Provider { startup }, Provider { upgradeUrl },
        Provider { VerifyResultMiddleware() }, Provider { CurrentAccountMiddleware(currentAccountManager) },
        Provider { RestartMiddleware() }, Provider { accountsInit }, Provider { SelectAccountByUidMiddleware(accounts, memberAccounts) },
        Provider { CreateProfileMiddleware() }, 0
    ).get() as ActorMiddlewares

    /**
     * The bouncer's store: every middleware of [allMiddlewares] and [actorMiddlewares] (among them the
     * startup, the upgrade page's and the relogin actor) and the route and select-by-uid actors (`BouncerActorFunction` kinds 1
     * and 2, on the route's and the selection's events). A middleware's failure is the bouncer's error.
     */
    val store: MviStore = with(allMiddlewares) {
        with(actorMiddlewares) {
            MviStore(
                null,
                listOf(
                    loadAccounts, sortAccounts, selectAccount, showLogin, startSloth, processFallbackResult,
                    challengeStart, challengeFinish, setCurrentAccount, deleteBlockedMiddleware, checkConnectionMiddleware,
                    deleteAccount, this.getClientToken, startup, upgradeUrl, verifyResult, route, restart,
                    reloginActor, selectAccountByUidActor, createProfileActor,
                    actor(14, BouncerActorFunction(route, null, 1)),
                    actor(15, BouncerActorFunction(selectAccountByUidActor, null, 2)),
                )
            ) { ErrorWithThrowable("BouncerStore", it.message ?: it.toString(), it) }
        }
    }

    /**
     * The master chooser's graph (`MasterChooserView`, for the create-profile row's masters): its own
     * store, the library's brand, progress and ui language; no white label (the request names none).
     */
    val masterChooser = MasterChooserComponent(
        DefaultStoreFactory(), PrimaryAccountUseCase(dispatchers, memberAccounts, accounts), YandexBranding,
        CommonProgressProperties.DEFAULT, UiLanguageProvider(application, LocaleHelper(global.properties)), false,
    )

    /** The create-profile flow's reporter (the master chooser reports its showing). */
    val createProfileReporter = PasswordReporter(eventReporter)

    /** The bouncer's host (the roundabout's graph hands it on: `BouncerDependencyProvider` 2). */
    val bouncerActivity: BouncerActivity
        get() = activity as BouncerActivity

    /** The badges' reporter (the account list's picks). */
    val badgesReporter = JsonReporter(eventReporter)

    /** The dispatchers the bouncer's work runs on (the account list's rows are built on [CoroutineDispatchers.default]). */
    val coroutineDispatchers: CoroutineDispatchers
        get() = dispatchers

    /** The library's flags (the account list's create-profile row asks two). */
    val flagRepository: FlagRepository
        get() = flags

    /** What the host gave the library at its start (the roundabout's logo reads its white label). */
    val passportProperties: PassportProperties2
        get() = global.properties

    /** The bouncer's own reporter. */
    val reporter = BouncerReporter(eventReporter, featureFlags, accounts)

    /** The language of the library's screens (the roundabout's logo follows it). */
    val uiLanguageProvider: com.yandex.passport.common.ui.lang.UiLanguageProvider =
        UiLanguageProvider(application, LocaleHelper(global.properties))

    /**
     * The web sign-in that the route's [ShowMansion] asks for (no file turns it into the sloth's
     * [SlothParams]; written as the relogin actor builds its own): the password page, for the
     * selected account's login or the request's login hint (a guess), in the request's environment.
     */
    fun mansion(mansion: ShowMansion): SlothParams {
        val properties = mansion.properties
        val login = mansion.selectedAccount?.userInfo?.login ?: properties.loginHint
        return SlothParams(
            SlothPasswordData(login, ViewHelpers.createSlothDependencies(global.properties, properties), mansion.canGoBack),
            CommonUtils.toCoreEnvironment(properties.filter.primaryEnvironment),
            ViewHelpers.toCommonProperties(properties.webAmProperties, true),
        )
    }

    /** The actor [function] on the actions that the action filter of [kind] lets through, with the state. */
    private fun actor(kind: Int, function: Any) = object : Middleware<RouterState, RouterWish, RouterAction, RouterLabel> {
        override fun process(actions: Flow<RouterAction>, state: StateFlow<RouterState>): Flow<*> =
            a7.l0_2.L(bd.G_2(actions, kind), state, function)
    }

    companion object {
        /** The setting that points the library at its backend: the backend's base url. */
        const val BACKEND_URL = "passport.backend.url"

        /**
         * The setting that stands for the sign-in service's answer to an account's challenge: the
         * page it asks the account to pass; none set, the service asks for no challenge.
         */
        const val CHALLENGE_URL = "passport.challenge.url"
    }
}
