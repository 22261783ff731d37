package route.ad.overtop

import advert.AuditPixelHolder
import app.lambdas.AdResult
import app.ads.availability.AvailabilityMap
import app.binding.BindScope
import com.jakewharton.rxrelay2.PublishRelay
import app.card.SavedOverTopBannerViewState
import app.dispatch4.BasePresenter
import app.functional.IndexedFunction
import app.lifecycle.AppLifecycleObserver
import app.main.PreferencesProvider
import app.map.FunctionAdapter
import app.map.MapSchemeComponent
import app.mock.MockAE
import app.routing.RoutesProvider
import app.scheme.ResourcesHolder
import callbacks.IndexedCallback
import experiments.ExperimentsStorage
import references.MaybeFunctionReference
import route.context.RouteContext
import rx.errors.ErrorLogging
import rx.util.RxUtils
import io.reactivex.internal.functions.Functions
import io.reactivex.Observable

/**
 * Initial shown comes from the saved state, or false when there is none. Content always starts as
 * null.
 */
class OverTopBannerPresenter(
    savedState: SavedOverTopBannerViewState?,
    val routeContext: RouteContext?,
    val routesBetweenSelectedStationsProvider: RoutesProvider,
    val navigator: RemoteCommandService,
    val metricsLogging: MapSchemeComponent,
    val mapKitAuditPixelManager: AuditPixelHolder,
    val configurationManager: ResourcesHolder,
    val preferencesProvider: PreferencesProvider,
    val appStateNotifier: AppLifecycleObserver,
    val experimentManager: ExperimentsStorage,
    val adAvailabilityUseCase: AvailabilityMap
) : BasePresenter<OverTopBannerViewState>(
    OverTopBannerViewState(savedState?.shown ?: false, null)
) {

    @Volatile
    var cachedState: AdResult? = null

    /**
     * Must be set before bindIntent, or reading it there throws.
     */
    lateinit var source: AdPlacement

    /**
     * Read once at construction. bindIntent reads the mock again and does not use this field.
     */
    @Volatile
    var isAdvertHidden: Boolean = MockAE.getMock(configurationManager.actionSpec)

    var isFirstLogging = true

    val savedStateRelay = PublishRelay.create<OverTopBannerSavedState>()

    val viewStateLogger = IndexedCallback(21, this)

    override fun bind(scope: BindScope) {
        val isHidden = MockAE.getMock(configurationManager.actionSpec)
        val emptyAction = Functions.EMPTY_ACTION
        // Banner loading is bound only while adverts are not hidden
        if (!isHidden) {
            // MAIN reacts to app state changes merged with preference changes. Any other source
            // reacts to route results.
            val bannerRequests = if (source == AdPlacement.MAIN) {
                val appStates = appStateNotifier.lifecycleEvents
                val appStateMapper = FunctionAdapter(26, IndexedFunction(5))
                val appStatesWithPreferences = Observable.merge(
                    appStates.filter(appStateMapper),
                    preferencesProvider.preferenceChanges()
                )
                val filtered = appStatesWithPreferences.filter(MainScreenBannerHandler(this))
                val observed = filtered.doOnNext(MainScreenBannerHandler(this))
                observed.switchMapMaybe(MainScreenBannerHandler(this))
            } else {
                val routes = routesBetweenSelectedStationsProvider.routes
                val distinctRoutes = routes.distinctUntilChanged()
                val routeMapper = FunctionAdapter(24, PresenterCallback(this, 5))
                val routeResults = RxUtils.distinctValues(
                    ErrorLogging.logErrors(distinctRoutes.filter(routeMapper), PresenterCallback(this, 7))
                )
                val getAdBanner = MaybeFunctionReference(
                    1,
                    this,
                    OverTopBannerPresenter::class.java,
                    "getAdBanner",
                    "getAdBanner(Lru/yandex/metro/route/domain/RoutingResult;)Lio/reactivex/Maybe;",
                    0,
                    14
                )
                routeResults.switchMapMaybe(FunctionAdapter(25, getAdBanner))
            }
            // Errors are logged first, then passed to PresenterErrorHandler(this, 1).
            val banners = handleErrors(
                ErrorLogging.logErrors(bannerRequests, PresenterCallback(this, 0)),
                PresenterErrorHandler(this, 1)
            )
            // Every banner goes through the loading state callback before it is bound.
            val loadingStateUpdater = CallbackConsumer(PresenterCallback(this, 10), 1)
            scope.add(
                ErrorLogging.logErrors(
                    RxUtils.distinctValues(banners.doOnNext(loadingStateUpdater)),
                    PresenterCallback(this, 1)
                )
            )
        }
        // Click, close and visibility intents sit outside the hidden check, so they are bound even
        // when adverts are hidden.
        val clicks = ErrorLogging.logErrors(intent(ClicksThrottle.clicksReference as (OverTopBannerRenderer) -> Observable<Any>), PresenterCallback(this, 2))
        val clickHandler = FunctionAdapter(23, PresenterCallback(this, 3))
        scope.add(clicks.switchMapCompletable(clickHandler))
        scope.add(handleErrors(intent(AdsSdkStartLoading.adsSdkStartLoadingReference as (OverTopBannerRenderer) -> Observable<Any>), PresenterErrorHandler(this, 0)))
        val closeClicks = ErrorLogging.logErrors(intent(CloseClicks.closeClicksReference), PresenterCallback(this, 4))
        val closeClickHandler = FunctionAdapter(27, PresenterCallback(this, 6))
        scope.add(closeClicks.switchMapCompletable(closeClickHandler))
        val visibilityChanges = intent(BannerVisibility.bannerVisibilityReference)
        val visibilityHandler = FunctionAdapter(29, PresenterCallback(this, 8))
        scope.add(visibilityChanges.switchMapCompletable(visibilityHandler))
        // The state observer is added to the scope's disposables together with the other bindings.
        val stateConsumer = CallbackConsumer(PresenterCallback(this, 9), 0)
        val onError = Functions.ON_ERROR_MISSING
        val observer = state.subscribe(stateConsumer, onError, emptyAction)
        scope.disposables.add(observer)
    }

    // Applies the reducer and publishes whether a banner is currently shown
    fun currentState(reducer: (OverTopBannerViewState) -> OverTopBannerViewState): OverTopBannerViewState {
        updateState(reducer)
        val viewState = currentState
        // Saved shown is true only when content is present. For example, shown = true with null
        // content saves false.
        val savedState = OverTopBannerSavedState(viewState.shown && viewState.content != null)
        // Every reducer result is published, including one equal to the previous state.
        savedStateRelay.accept(savedState)
        return viewState
    }

    companion object {

        // Numeric code of the banner source: 1 for the main screen, 2 otherwise
        @JvmStatic
        fun sourceNumber(source: AdPlacement): Int {
            return when (source) {
                AdPlacement.MAIN -> 1
                else -> 2
            }
        }

        // Replaces the loading state of ads SDK content; other content is left as is
        @JvmStatic
        fun withLoadingState(state: OverTopBannerViewState, loadingState: AdLoadState): OverTopBannerViewState {
            // Only loadingState changes. The page id, request and listener are copied into a new
            // AdsSdk.
            val content = state.content as? AdsSdk
            if (content != null) {
                return state.copy(
                    content = AdsSdk(
                        content.advertPageId,
                        loadingState,
                        content.adSdkRequest,
                        content.adEventListener
                    )
                )
            }
            return state
        }
    }

}
