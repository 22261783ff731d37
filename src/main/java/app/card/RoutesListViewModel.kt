/*
 * Drives the routes list card. At construction it builds streams for scheme appearance, scheme
 * touches and route states derived from routing sessions. bindCard then wires each user intent
 * stream to Completable work inside the given BindScope, so all of it is released together.
 * applyCardPosition and updateItemsVisibility change item visibility by reading the current state
 * once and posting a PreviewVisibilityUpdater through updateState.
 */
package app.card

import app.accessibility.AccessibilityStateProvider
import app.actions.DeferredActions
import route.ad.overtop.AdPlacement
import app.advert.MetroKitSettings
import route.ad.overtop.OverTopBannerPresenter
import app.android.util.AndroidUtils
import app.functional.combining.CombinerFunction
import app.functional.mapping.CommonFunctions
import app.predicates.IntentPredicates
import card.sheet.CardAlphaBinder
import app.bindings.ReceiverDispatcher
import app.config2.ConfigHolder
import routedetails.RouteContentState
import app.routing.RouteSelectionRepository
import app.routing.RouteSessionManager
import app.routing.ViaPointsRepository
import shade.SchemeShadeOverlayController
import io.reactivex.CompletableSource
import io.reactivex.MaybeSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import rateapp.FunctionAdapter
import app.dispatch4.ObjectWrapper
import accent.AccentUseCase
import focus.SchemeFocusRectUseCase as FocusRectSubtrahends
import focus.FocusRectType
import focus.SchemeFocusRectUseCase
import app.scheme4.SchemeFocusRects
import app.scheme2.DarkModeUseCase
import app.scheme2.SchemeLanguageHolder
import app.scheme.stationselection.PickedStationResolver
import app.scheme.stationselection.SchemeStateActions
import card.di.CardComponentBuilder
import app.scheme.touch.SchemeTouchUseCase
import app.state.StateFunctions
import app.scheme.ResourcesHolder
import app.binding.BindScope
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import rating.RatingPrompter
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.functions.Functions
import io.reactivex.Observable
import io.reactivex.Completable

/**
 * Starts in NoneState with the given position, or CardPosition.INITIAL when that is null, plus the
 * TalkBack flag read once at construction.
 */
class RoutesListViewModel(
    val session: OverTopBannerPresenter,
    cardComponent: CardComponentBuilder,
    schemeTouchUseCase: SchemeTouchUseCase,
    initialPosition: CardPosition?,
    preferredSchemeLanguageUseCase: SchemeLanguageHolder,
    darkModeUseCase: DarkModeUseCase,
    val routingSessionProvider: RouteSessionManager,
    val selectedRouteUseCase: RouteSelectionRepository,
    val focusRectSubtrahendsApplied: FocusRectSubtrahends,
    val stationSelection: PickedStationResolver,
    val schemeFocusRectUseCase: SchemeFocusRectUseCase,
    @JvmField val navigator: CardScreen,
    val accessibilityManager: AccessibilityStateProvider,
    val scrollHelper: ObjectWrapper,
    val stationPickUseCase: SchemeStateActions,
    val routesListScrollingTutorialUseCase: ConfigHolder,
    val accentUseCase: AccentUseCase,
    @JvmField val rateAppScreenOpener: RatingPrompter,
    @JvmField val viaPointsRepository: ViaPointsRepository,
    debugPreferences: MetroKitSettings,
    val configurationManager: ResourcesHolder,
    val schemeShadeOverlayController: SchemeShadeOverlayController,
) : CardAlphaBinder(
    NoneState(initialPosition ?: CardPosition.INITIAL, accessibilityManager.isTalkBackEnabled)
) {
    val schemeAppearance: Observable<Any>
    val schemeTouches: Completable
    val routesStream: Observable<CardState>

    init {
        session.source = AdPlacement.ROUTE

        val languageStyles = preferredSchemeLanguageUseCase.schemeLanguage.map(CommonFunctions(7))
        val darkModeStyles = darkModeUseCase.observeStyle().map(CommonFunctions(8))
        // combineLatest emits only after both the language and dark mode streams have emitted,
        // then again whenever either changes. The replay(1) applied next hands the latest
        // appearance to late subscribers.
        val appearance = Observable.combineLatest(languageStyles, darkModeStyles, CombinerFunction(19, cardComponent))
        // Combines the language and dark mode streams into the card's route mapper.
        schemeAppearance = appearance.map(CommonFunctions(9)).replay(1).refCount()

        // switchMapCompletable cancels the work started for an earlier touch when a newer touch
        // passes the filter. The chain stays idle until bindCard adds it to a scope.
        val touches = schemeTouchUseCase.touches.filter(RxFunctionAdapter<Any>(12, RoutesListViewModelLambdas(this, 16)))
        schemeTouches = touches.switchMapCompletable(RxFunctionAdapter<CompletableSource>(19, RoutesListViewModelLambdas(this, 17)))

        // Shares the routing sessions between two subscribers.
        val sessions = routingSessionProvider.sessions
        // Used by tutorialStarts and sessionsWithTutorial, so it connects at the second subscriber.
        val sharedSessions = sessions.publish().refCount(2)

        val shouldBeginTutorial = ReceiverDispatcher(
            1, routesListScrollingTutorialUseCase, ConfigHolder::class.java,
            "shouldBeginTutorial",
            "shouldBeginTutorial(Lru/yandex/metro/route/domain/RoutingSession;)Lio/reactivex/Single;", 0, 13
        )
        // Each shared session is turned into a tutorial answer by calling shouldBeginTutorial on
        // the tutorial holder.
        val tutorialStarts = sharedSessions.flatMapSingle(RxFunctionAdapter<SingleSource<Any>>(21, shouldBeginTutorial))
        // zip pairs sharedSessions with tutorialStarts by position, emitting one pair for each
        // answer that arrives.
        val sessionsWithTutorial = Observable.zip(sharedSessions, tutorialStarts, CommonFunctions(11))
        // switchMapMaybe drops the pending mapping of an older pair when a newer one arrives.
        // share keeps a single upstream subscription for the several subscribers in bindCard.
        routesStream = sessionsWithTutorial.switchMapMaybe(FunctionAdapter(19, RoutesListViewModelLambdas(this, 0)) as Function<Any, MaybeSource<CardState>>).share()
    }

    /**
     * Both overrides hand back injected collaborators unchanged.
     */
    override fun getCardState(): ResourcesHolder = configurationManager

    override fun getCardView(): SchemeShadeOverlayController = schemeShadeOverlayController

    /**
     * Each intent stream is turned into Completable work and added to bind. switchMapCompletable
     * streams cancel the previous action when a new intent arrives, while flatMapCompletable
     * streams let every action run to completion side by side.
     */
    override fun bindCard(
        bind: BindScope,
    ) {
        val cardStates = intent<Any>(CardStateIntents)
        // A new card state cancels the action started for the previous one.
        bind.add(cardStates.switchMapCompletable(FunctionAdapter(21, RoutesListViewModelLambdas(this, 1)) as Function<Any, CompletableSource>))

        val previewVisibilities = intent<Any>(PreviewVisibilityIntents)
        val updateRouteItemVisible = ReceiverDispatcher(
            1, this, RoutesListViewModel::class.java, "updateRouteItemVisible",
            "updateRouteItemVisible(Lru/yandex/metro/route/ui/list/RoutePreviewVisibility;)Lio/reactivex/Completable;",
            0, 10
        )
        // Only the newest preview visibility request is acted on; an update still running for an
        // earlier one is disposed.
        bind.add(previewVisibilities.switchMapCompletable(FunctionAdapter(29, updateRouteItemVisible) as Function<Any, CompletableSource>))

        val routeSelections = intent<Any>(RouteSelectionIntents)
        // Selecting the same index twice in a row triggers no second selectRoute. For example,
        // indices 2, 2, 3 run it for 2 and then 3.
        val routeIndices = routeSelections.distinctUntilChanged()
        // The side effect runs for each distinct index before selectRoute is called.
        val trackedSelections = routeIndices.doOnNext(RxFunctionAdapter<Any>(6, RoutesListLambdas(0)))
        val selectRoute = ReceiverDispatcher(
            1, this, RoutesListViewModel::class.java, "selectRoute", "selectRoute(I)Lio/reactivex/Completable;", 0, 11
        )
        bind.add(trackedSelections.switchMapCompletable(RxFunctionAdapter<CompletableSource>(7, selectRoute)))

        val detailsRequests = intent<Any>(RouteDetailsIntents)
        val showDetails = ReceiverDispatcher(
            1, this, RoutesListViewModel::class.java, "showDetails",
            "showDetails(Lru/yandex/metro/route/ui/common/delegates/RouteItem;)Lio/reactivex/Completable;", 0, 12
        )
        bind.add(detailsRequests.switchMapCompletable(RxFunctionAdapter<CompletableSource>(8, showDetails)))

        val adsShown = intent<Any>(AdShownIntents)
        val reportAdShown = ReceiverDispatcher(
            1, this, RoutesListViewModel::class.java, "reportAdShown",
            "reportAdShown(Lru/yandex/metro/ad/domain/metrokit/model/banner/AdsBannerItem;)Lio/reactivex/Completable;",
            0, 4
        )
        bind.add(adsShown.switchMapCompletable(RxFunctionAdapter<CompletableSource>(9, reportAdShown)))

        val adClicks = intent<Any>(AdClickIntents)
        // The side effect runs for every click, before switchMapCompletable replaces any running
        // toAdDetails with the one for the newest click.
        val trackedAdClicks = adClicks.doOnNext(RxFunctionAdapter<Any>(10, RoutesListLambdas(1)))
        val toAdDetails = ReceiverDispatcher(
            1, this, RoutesListViewModel::class.java, "toAdDetails",
            "toAdDetails(Lru/yandex/metro/ad/domain/metrokit/model/banner/AdsBannerItem;)Lio/reactivex/Completable;",
            0, 5
        )
        bind.add(trackedAdClicks.switchMapCompletable(FunctionAdapter(15, toAdDetails) as Function<Any, CompletableSource>))

        val swapStations = intent<Any>(SwapStationsIntents)
        // Uses flatMapCompletable, so a second swap tapped while the first is still running does
        // not cancel it.
        bind.add(swapStations.flatMapCompletable(FunctionAdapter(16, RoutesListViewModelLambdas(this, 2)) as Function<Any, CompletableSource>))

        val viaPoints = intent<Any>(ViaPointsIntents)
        bind.add(viaPoints.switchMapCompletable(FunctionAdapter(17, RoutesListViewModelLambdas(this, 3)) as Function<Any, CompletableSource>))

        val accents = intent<Any>(AccentIntents)
        bind.add(accents.switchMapCompletable(FunctionAdapter(18, RoutesListViewModelLambdas(this, 4)) as Function<Any, CompletableSource>))

        val fromStationClicks = intent<Any>(FromStationIntents)
        bind.add(fromStationClicks.flatMapCompletable(FunctionAdapter(20, RoutesListViewModelLambdas(this, 5)) as Function<Any, CompletableSource>))

        val toStationClicks = intent<Any>(ToStationIntents)
        bind.add(toStationClicks.flatMapCompletable(FunctionAdapter(22, RoutesListViewModelLambdas(this, 6)) as Function<Any, CompletableSource>))

        val stationClears = intent<Any>(ClearStationIntents)
        val clearStation = ReceiverDispatcher(
            1, this, RoutesListViewModel::class.java, "clearStation",
            "clearStation(Lru/yandex/metro/scheme/domain/stationselection/model/SelectedStationLabel;)Lio/reactivex/Completable;",
            0, 6
        )
        bind.add(stationClears.flatMapCompletable(FunctionAdapter(23, clearStation) as Function<Any, CompletableSource>))

        val backClicks = intent<Any>(BackIntents)
        // Back and close taps each get their own action, and no later tap cancels an earlier one.
        bind.add(backClicks.flatMapCompletable(FunctionAdapter(24, RoutesListViewModelLambdas(this, 7)) as Function<Any, CompletableSource>))

        val closeClicks = intent<Any>(CloseIntents)
        bind.add(closeClicks.flatMapCompletable(FunctionAdapter(25, RoutesListViewModelLambdas(this, 8)) as Function<Any, CompletableSource>))

        val groupToggles = intent<Any>(GroupExpandIntents)
        val toggleGroupExpand = ReceiverDispatcher(
            1, this, RoutesListViewModel::class.java, "toggleGroupExpand",
            "toggleGroupExpand(Lru/yandex/metro/route/ui/common/delegates/StationGroupItem;)Lio/reactivex/Completable;",
            0, 7
        )
        // Group toggles also run concurrently, so quick toggles of different groups all take
        // effect.
        bind.add(groupToggles.flatMapCompletable(FunctionAdapter(26, toggleGroupExpand) as Function<Any, CompletableSource>))

        val stationInfoRequests = intent<Any>(StationInfoIntents)
        val openStationInfo = ReceiverDispatcher(
            1, this, RoutesListViewModel::class.java, "openStationInfo",
            "openStationInfo(Lru/yandex/metro/scheme/domain/model/ServiceStation;)Lio/reactivex/Completable;", 0, 8
        )
        bind.add(stationInfoRequests.flatMapCompletable(FunctionAdapter(27, openStationInfo) as Function<Any, CompletableSource>))

        val shareClicks = intent<Any>(ShareIntents)
        bind.add(shareClicks.flatMapCompletable(FunctionAdapter(28, RoutesListViewModelLambdas(this, 9)) as Function<Any, CompletableSource>))

        val rateAppClicks = intent<Any>(RateAppIntents)
        bind.add(rateAppClicks.flatMapCompletable(RxFunctionAdapter<CompletableSource>(0, RoutesListViewModelLambdas(this, 10))))

        val settingsClicks = intent<Any>(SettingsIntents)
        bind.add(settingsClicks.flatMapCompletable(RxFunctionAdapter<CompletableSource>(1, RoutesListViewModelLambdas(this, 11))))

        val stationAlertClicks = intent<Any>(StationAlertIntents)
        val openStationAlert = ReceiverDispatcher(
            1, this, RoutesListViewModel::class.java, "openStationAlert",
            "openStationAlert(Lru/yandex/metro/route/ui/common/delegates/StationAlertItem;)Lio/reactivex/Completable;",
            0, 9
        )
        bind.add(stationAlertClicks.flatMapCompletable(RxFunctionAdapter<CompletableSource>(2, openStationAlert)))

        val focusRects = intent<Any>(FocusRectIntents)
        val focusRectDisposable = SchemeFocusRects.createSchemeFocusRect(schemeFocusRectUseCase, focusRects, FocusRectType.COMMON)
        // Added by hand because createSchemeFocusRect returns a disposable rather than a stream, so it
        // is released along with the other bindings.
        bind.disposables.add(focusRectDisposable)

        // routesStream is shared, so this subscription and the one below for results reuse one
        // upstream session chain.
        val states = routesStream
        val stateChanges = states.map(StateFunctions(1))
        bind.add(
            stateChanges.doOnNext(ObjectWrapper(0, RoutesListStateConsumers(this, 0)))
        )
        // The touch Completable is subscribed only while this scope is alive.
        bind.add(schemeTouches)

        // Only RoutesListResult states reach the mapping and the consumer. ignoreElements keeps
        // just the side effects and the completion or error signal.
        val results = states.ofType(RoutesListResult::class.java)
        val mappedResults = results.map(RxFunctionAdapter<Any>(16, RoutesListLambdas(4)))
        val resultActions = mappedResults.map(RxFunctionAdapter<Any>(17, RoutesListViewModelLambdas(this, 19)))
        val handledResults = resultActions.doOnNext(ObjectWrapper(0, RoutesListStateConsumers(this, 1)))
        bind.add(handledResults.ignoreElements())

        val itemsLayouts = intent<Any>(ItemsLayoutIntents)
        // The layout intent is mapped first, and switchMapCompletable then runs only the newest
        // mapped action.
        val itemsActions = itemsLayouts.map(RxFunctionAdapter<Any>(3, RoutesListViewModelLambdas(this, 12)))
        bind.add(itemsActions.switchMapCompletable(RxFunctionAdapter<CompletableSource>(4, RoutesListViewModelLambdas(this, 13))))

        // When the resource flag is false, two one-shot reactions are bound; each completes after
        // its first match within this binding.
        if (!AndroidUtils.getBooleanFromResources(configurationManager.resources)) {
            val scrolls = intent<Any>(ScrollIntents)
            // take(1) stops listening after the first scroll the predicate accepts, so the action
            // runs at most once per bind.
            val filteredScrolls = scrolls.filter(RxFunctionAdapter<Any>(5, IntentPredicates(29)))
            bind.add(
                filteredScrolls.take(1).doOnNext(ObjectWrapper(0, RoutesListViewModelLambdas(this, 14)))
            )
            // Reads the view model's own state stream rather than routesStream; take(1) reacts
            // only to the first result the filter accepts.
            val currentResults = state.ofType(RoutesListResult::class.java)
            val filteredResults = currentResults.filter(CommonFunctions(10))
            bind.add(
                filteredResults.take(1).doOnNext(ObjectWrapper(0, RoutesListViewModelLambdas(this, 15)))
            )
        }
    }

    /**
     * Any position other than EXPANDED shows previews and EXPANDED shows details, both with
     * expanded set to false; for example, INITIAL gives PREVIEW_VISIBLE. DeferredActions is
     * subscribed only after the visibility update completes.
     */
    fun applyCardPosition(position: CardPosition): Completable {
        return updateItemsVisibility(
            if (position != CardPosition.EXPANDED) RouteContentState.PREVIEW_VISIBLE else RouteContentState.DETAILS_VISIBLE,
            false
        ).andThen(DeferredActions(this, position, 8))
    }

    /**
     * take(1) looks at the current state only. If it is not a RoutesListResult, or the filter
     * rejects the mapped result, the Completable finishes without posting any update.
     */
    fun updateItemsVisibility(visibility: RouteContentState, expanded: Boolean): Completable {
        val results = state.take(1).ofType(RoutesListResult::class.java)
        val mappedResults = results.map(RxFunctionAdapter<Any>(11, RoutesListLambdas(2)))
        val changedResults = mappedResults.filter(RxFunctionAdapter<Any>(13, PreviewVisibilityFilter(visibility, expanded)))
        // Both first arguments are this, typed RoutesListViewModel, so Kotlin picks the first
        // constructor and the updater is kind 1. For each passing result it posts a kind 0 updater
        // through updateState.
        val updater = PreviewVisibilityUpdater(this, this, visibility, expanded)
        val updates = changedResults.doOnNext(ObjectWrapper(0, updater))
        return updates.ignoreElements()
    }
}
