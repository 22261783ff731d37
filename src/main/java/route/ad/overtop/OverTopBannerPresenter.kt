/*
 * Keeps the over-top banner's view state and feeds it from two kinds of streams: banner requests
 * and intents from the renderer. Unless the resources flag hides adverts, bind builds one request
 * stream. For MAIN it reacts to app lifecycle events merged with the timestamps preference; for
 * other sources it reacts to distinct route results. Each trigger is switch-mapped to a Maybe
 * banner, reduced into the state and bound. Click, close and disclaimer intents are switch-mapped
 * to completables, the ad loader intent is reduced into the state, and ViewEvents go to a
 * LambdaObserver. Reductions made through handleErrors pass through currentState, which also
 * pushes an OverTopBannerSavedState to savedStateRelay.
 */
package route.ad.overtop

import advert.AuditPixelHolder
import app.android.util.AndroidUtils
import app.lambdas.AdResult
import app.ads.availability.AvailabilityMap
import app.binding.BindScope as IntentBinder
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
import io.reactivex.CompletableSource
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.internal.observers.LambdaObserver
import references.MaybeFunctionReference
import rx.errors.ErrorLogging
import route.ad.overtop.AdPlacement as OverTopBannerSource
import route.ad.overtop.AdsActionFunction as PresenterCallback
import route.ad.overtop.AdsEventHandler as MainScreenBannerHandler
import route.ad.overtop.AdsSdk as AdsSdkState
import route.ad.overtop.AdsStateReducer as PresenterErrorHandler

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
     * Must be assigned before bind runs, because bind reads it when adverts are not hidden;
     * reading it unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var source: OverTopBannerSource

    /**
     * Starts from the same resource flag that bind reads again on each call.
     */
    @Volatile
    var isAdvertHidden: Boolean = AndroidUtils.getBooleanFromResources(configurationManager.resources)

    var isFirstLogging = true

    /**
     * As a PublishRelay it does not replay: subscribers get only the states published after they
     * subscribe, and it never terminates.
     */
    val savedStateRelay = PublishRelay.create<OverTopBannerSavedState>()

    /** The ads SDK's banner events (AdsSdk's listener): its load's success or failure. */
    val viewStateLogger = IndexedCallback(21, this)

    /** Whether banners may be requested: while the view is attached (AdsActionFunction 9). */
    @Volatile
    var initialized = false

    override fun bind(intents: IntentBinder) {
        // Read fresh on each bind rather than taken from isAdvertHidden.
        val isHidden = AndroidUtils.getBooleanFromResources(configurationManager.resources)
        // These two fill the onComplete and onSubscribe slots of the LambdaObserver built below.
        val emptyAction = Functions.EMPTY_ACTION
        val emptyConsumer = Functions.emptyConsumer<Disposable>()
        // Banner loading is bound only while adverts are not hidden
        if (!isHidden) {
            // MAIN reacts to the app coming to the foreground and to the ad timers' changes. Any
            // other source reacts to route results.
            val bannerRequests: Observable<Any> = if (source == OverTopBannerSource.MAIN) {
                val appStates = appStateNotifier.lifecycleEvents
                val appStateMapper = FunctionAdapter<Any>(26, IndexedFunction(5))
                // An emission from either source starts one pass through the
                // MainScreenBannerHandler filter, side effect and mapper below.
                val appStatesWithPreferences = Observable.merge(
                    appStates.filter(appStateMapper),
                    preferencesProvider.observePreference(preferencesProvider.defaultPreferences.timestamps)
                )
                // Three separate MainScreenBannerHandler instances serve as filter, side effect
                // and switchMapMaybe mapper. With switchMapMaybe, a new trigger disposes the still
                // pending Maybe, so only the latest trigger's banner can arrive.
                val filtered = appStatesWithPreferences.filter(MainScreenBannerHandler(this))
                val observed = filtered.doOnNext(MainScreenBannerHandler(this))
                @Suppress("UNCHECKED_CAST")
                observed.switchMapMaybe(MainScreenBannerHandler(this) as Function<Any, MaybeSource<Any>>)
            } else {
                val routes = routesBetweenSelectedStationsProvider.routes
                // Consecutive equal route lists are dropped, so an unchanged route set does not
                // request a banner again.
                val distinctRoutes = routes.distinctUntilChanged()
                val routeMapper = FunctionAdapter<Any>(24, PresenterCallback(this, 5))
                // After filtering and error logging, equal consecutive results are dropped a
                // second time, because the filter can let unequal route lists through that still
                // give the same result.
                val routeResults =
                    ErrorLogging.logErrors(distinctRoutes.filter(routeMapper), PresenterCallback(this, 7)).distinctUntilChanged()
                // Reference to getAdBanner, which defers the lookup to DispatchTask 23 for each
                // route result.
                val getAdBanner = MaybeFunctionReference(
                    1,
                    this,
                    OverTopBannerPresenter::class.java,
                    "getAdBanner",
                    "getAdBanner(Lru/yandex/metro/route/domain/RoutingResult;)Lio/reactivex/Maybe;",
                    0,
                    14
                )
                // A new route result cancels the pending banner lookup of the previous one.
                routeResults.switchMapMaybe(FunctionAdapter<MaybeSource<Any>>(25, getAdBanner))
            }
            // Each banner first runs PresenterCallback 0, then becomes the state's content
            // (PresenterErrorHandler 1).
            val banners = handleErrors(
                ErrorLogging.logErrors(bannerRequests, PresenterCallback(this, 0)),
                PresenterErrorHandler(this, 1)
            )
            // Runs before distinctUntilChanged, so it sees every banner, including the repeats
            // that are then dropped from the bound stream.
            val loadingStateUpdater = FunctionAdapter<Any>(1, PresenterCallback(this, 10))
            intents.bind(
                ErrorLogging.logErrors(
                    banners.doOnNext(loadingStateUpdater).distinctUntilChanged(),
                    PresenterCallback(this, 1)
                )
            )
        }
        // Click, close and disclaimer intents sit outside the hidden check, so they are bound even
        // when adverts are hidden.
        @Suppress("UNCHECKED_CAST")
        val clicks = ErrorLogging.logErrors(intent(ClicksThrottle.clicksReference as (OverTopBannerRenderer) -> Observable<Any>), PresenterCallback(this, 2))
        // Clicks reach this handler at most once per 500 ms (ClicksThrottle). With
        // switchMapCompletable, a newer click disposes the completable of the previous one.
        val clickHandler = FunctionAdapter<CompletableSource>(23, PresenterCallback(this, 3))
        // Completable chains go in through add rather than bind, since they emit no values.
        intents.add(clicks.switchMapCompletable(clickHandler))
        // Each Unit the renderer pushes after loadAd is reduced into the state by
        // PresenterErrorHandler 0.
        @Suppress("UNCHECKED_CAST")
        intents.bind(handleErrors(intent(AdsSdkStartLoading.adsSdkStartLoadingReference as (OverTopBannerRenderer) -> Observable<Any>), PresenterErrorHandler(this, 0)))
        @Suppress("UNCHECKED_CAST")
        val closeClicks = ErrorLogging.logErrors(intent(CloseRequestsReference as (OverTopBannerRenderer) -> Observable<Any>), PresenterCallback(this, 4))
        // Close clicks follow the same pattern: log errors, then switch to the latest completable.
        val closeClickHandler = FunctionAdapter<CompletableSource>(27, PresenterCallback(this, 6))
        intents.add(closeClicks.switchMapCompletable(closeClickHandler))
        @Suppress("UNCHECKED_CAST")
        val visibilityChanges = intent(AdDisclaimerClickReference as (OverTopBannerRenderer) -> Observable<Any>)
        // Disclaimer clicks have no error logging before their switchMapCompletable.
        val visibilityHandler = FunctionAdapter<CompletableSource>(29, PresenterCallback(this, 8))
        intents.add(visibilityChanges.switchMapCompletable(visibilityHandler))
        // The view events' observer is added to intents.disposables together with the other
        // bindings.
        val stateConsumer = FunctionAdapter<Any>(0, PresenterCallback(this, 9))
        val onError = Functions.ON_ERROR_MISSING
        // Only ViewEvent instances from the presenter's own intents reach the state consumer.
        val states = this.intents.ofType(ViewEvent::class.java)
        // With ON_ERROR_MISSING, an error reaching this observer goes to RxJavaPlugins as
        // OnErrorNotImplementedException.
        val observer = LambdaObserver(stateConsumer, onError, emptyAction, emptyConsumer)
        states.subscribe(observer)
        intents.disposables.add(observer)
    }

    /** Each value of [values] reduces the state with [reducer] (the state, the value). */
    private fun handleErrors(values: Observable<Any>, reducer: (Any?, Any?) -> Any?): Observable<Any> =
        values.doOnNext { value -> currentState { reducer(it, value) as OverTopBannerViewState } }

    /** The banner for a route result (none: the start screen's), as DispatchTask 23 finds it. */
    @Suppress("UNCHECKED_CAST")
    fun getAdBanner(result: Any?): Maybe<Any> = Maybe.defer { DispatchTask(this, 23, result).call() as MaybeSource<Any> }

    // Applies the reducer and publishes whether a banner is currently shown
    fun currentState(reducer: (OverTopBannerViewState) -> OverTopBannerViewState): OverTopBannerViewState {
        // The reducer runs first, so the state read on the next line already includes its change.
        updateState(reducer)
        val viewState = currentState
        // The saved flag needs both shown and content: shown true with content null saves false.
        val savedState = OverTopBannerSavedState(viewState.shown && viewState.content != null)
        // Published after every reduction, even one that left the state unchanged.
        savedStateRelay.accept(savedState)
        return viewState
    }

    companion object {

        // Numeric code of the banner source: 1 for the main screen, 2 otherwise
        @JvmStatic
        fun sourceNumber(source: OverTopBannerSource): Int {
            return when (source) {
                OverTopBannerSource.MAIN -> 1
                else -> 2
            }
        }

        // Replaces the loading state of ads SDK content; other content is left as is
        @JvmStatic
        fun withLoadingState(state: OverTopBannerViewState, loadingState: AdLoadState): OverTopBannerViewState {
            // The safe cast makes MapKit content and null content fall through unchanged.
            val content = state.content as? AdsSdkState
            if (content != null) {
                // A new AdsSdk keeps the page id, request and listener; only loadingState is
                // replaced.
                return state.copy(
                    content = AdsSdkState(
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
