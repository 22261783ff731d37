package route.ad.overtop

import advert.AuditPixelHolder
import app.android.util.AndroidUtils
import app.lambdas.AdResult
import app.ads.availability.AvailabilityMap
import app.binding.BindScope
import com.jakewharton.rxrelay2.PublishRelay
import app.card.SavedOverTopBannerViewState
import app.dispatch4.BasePresenter
import app.dispatch4.ViewEvent
import app.functional.IndexedFunction
import app.lifecycle.AppLifecycleObserver
import app.main.PreferencesProvider
import app.ad.screen.DispatchTask
import app.card.RxFunctionAdapter as FunctionAdapter
import app.map.MapSchemeComponent
import app.routing.RoutesProvider
import app.scheme.ResourcesHolder
import callbacks.IndexedCallback
import experiments.ExperimentsStorage
import route.context.RouteContext
import io.reactivex.internal.functions.Functions
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Maybe
import io.reactivex.MaybeSource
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
    var isAdvertHidden: Boolean = AndroidUtils.getBooleanFromResources(configurationManager.resources)

    var isFirstLogging = true

    val savedStateRelay = PublishRelay.create<OverTopBannerSavedState>()

    /** The ads SDK's banner events (AdsSdk's listener): its load's success or failure. */
    val viewStateLogger = IndexedCallback(21, this)

    /** Whether banners may be requested: while the view is attached (AdsActionFunction 9). */
    @Volatile
    var initialized = false

    override fun bind(scope: BindScope) {
        val isHidden = AndroidUtils.getBooleanFromResources(configurationManager.resources)
        val emptyAction = Functions.EMPTY_ACTION
        // Banner loading is bound only while adverts are not hidden
        if (!isHidden) {
            // MAIN reacts to the app coming to the foreground and to the ad timers' changes. Any
            // other source reacts to route results.
            val bannerRequests: Observable<Any> = if (source == AdPlacement.MAIN) {
                val appStates = appStateNotifier.lifecycleEvents
                val appStateMapper = FunctionAdapter<Any>(26, IndexedFunction(5))
                val appStatesWithPreferences = Observable.merge(
                    appStates.filter(appStateMapper),
                    preferencesProvider.observePreference(preferencesProvider.defaultPreferences.timestamps)
                )
                val filtered = appStatesWithPreferences.filter(AdsEventHandler(this))
                val observed = filtered.doOnNext(AdsEventHandler(this))
                @Suppress("UNCHECKED_CAST")
                observed.switchMapMaybe(AdsEventHandler(this) as io.reactivex.functions.Function<Any, MaybeSource<Any>>)
            } else {
                val routes = routesBetweenSelectedStationsProvider.routes
                val distinctRoutes = routes.distinctUntilChanged()
                val routeMapper = FunctionAdapter<Any>(24, AdsActionFunction(this, 5))
                val routeResults = afterEach(distinctRoutes.filter(routeMapper), AdsActionFunction(this, 7)).distinctUntilChanged()
                routeResults.switchMapMaybe { getAdBanner(it) }
            }
            // Each banner first runs AdsActionFunction 0, then becomes the state's content.
            val banners = reduceEach(
                afterEach(bannerRequests, AdsActionFunction(this, 0)),
                AdsStateReducer(this, 1)
            )
            // Every banner goes through the loading state callback before it is bound.
            val loadingStateUpdater = FunctionAdapter<Any>(1, AdsActionFunction(this, 10))
            scope.add(
                afterEach(
                    banners.doOnNext(loadingStateUpdater).distinctUntilChanged(),
                    AdsActionFunction(this, 1)
                )
            )
        }
        // Click, close and disclaimer intents sit outside the hidden check, so they are bound even
        // when adverts are hidden.
        @Suppress("UNCHECKED_CAST")
        val clicks = afterEach(intent(ClicksThrottle.clicksReference as (OverTopBannerRenderer) -> Observable<Any>), AdsActionFunction(this, 2))
        val clickHandler = FunctionAdapter<CompletableSource>(23, AdsActionFunction(this, 3))
        scope.add(clicks.switchMapCompletable(clickHandler))
        @Suppress("UNCHECKED_CAST")
        scope.add(reduceEach(intent(AdsSdkStartLoading.adsSdkStartLoadingReference as (OverTopBannerRenderer) -> Observable<Any>), AdsStateReducer(this, 0)))
        @Suppress("UNCHECKED_CAST")
        val closeClicks = afterEach(intent(CloseRequestsReference as (OverTopBannerRenderer) -> Observable<Any>), AdsActionFunction(this, 4))
        val closeClickHandler = FunctionAdapter<CompletableSource>(27, AdsActionFunction(this, 6))
        scope.add(closeClicks.switchMapCompletable(closeClickHandler))
        @Suppress("UNCHECKED_CAST")
        val disclaimerClicks = intent(AdDisclaimerClickReference as (OverTopBannerRenderer) -> Observable<Any>)
        val disclaimerHandler = FunctionAdapter<CompletableSource>(29, AdsActionFunction(this, 8))
        scope.add(disclaimerClicks.switchMapCompletable(disclaimerHandler))
        // The view events' observer is added to the scope's disposables together with the other
        // bindings.
        val modeConsumer = FunctionAdapter<Any>(0, AdsActionFunction(this, 9))
        val onError = Functions.ON_ERROR_MISSING
        val observer = intents.ofType(ViewEvent::class.java).subscribe(modeConsumer, onError, emptyAction)
        scope.disposables.add(observer)
    }

    /** Each value of [values] runs [action]'s Completable for it, then passes on. */
    @Suppress("UNCHECKED_CAST")
    private fun afterEach(values: Observable<*>, action: (Any?) -> Any?): Observable<Any> =
        (values as Observable<Any>).concatMap { Completable.wrap(action(it) as CompletableSource).andThen(Observable.just(it)) }

    /** Each value of [values] reduces the state with [reducer] (the state, the value). */
    private fun reduceEach(values: Observable<Any>, reducer: (Any?, Any?) -> Any?): Observable<Any> =
        values.doOnNext { value -> currentState { reducer(it, value) as OverTopBannerViewState } }

    /** The banner for a route result (none: the start screen's), as DispatchTask 23 finds it. */
    @Suppress("UNCHECKED_CAST")
    fun getAdBanner(result: Any?): Maybe<Any> = Maybe.defer { DispatchTask(this, 23, result).call() as MaybeSource<Any> }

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
