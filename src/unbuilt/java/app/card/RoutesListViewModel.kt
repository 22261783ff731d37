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
import app.reflect.MethodReference
import app.route.tutorial.RoutesListScrollingTutorialUseCase
import routedetails.RouteItemContent
import app.routing.RouteSelectionRepository
import app.routing.RouteSessionManager
import app.routing.ViaPointsRepository
import app.routing.overlay.OverlayController
import rateapp.FunctionAdapter
import app.rx.consumers.ConsumerAdapter
import app.rx.extensions.ObservableExtensions
import app.scheme.accent.AccentUseCase
import app.scheme.focus.FocusRectOwner
import app.scheme.focus.FocusRectSubtrahends
import app.scheme.focus.SchemeFocusRectUseCase
import app.scheme2.DarkModeUseCase
import app.scheme2.SchemeLanguageHolder
import app.scheme.stationselection.PickedStationResolver
import app.scheme.stationselection.SchemeStateActions
import app.scheme.style.SchemeStyleResolver
import app.scheme.touch.FocusRectBinding
import app.scheme.touch.SchemeTouchUseCase
import app.state.StateFunctions
import app.scheme.ResourcesHolder
import app.util.lambda.Action
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import rating.RatingPrompter
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.functions.Functions
import io.reactivex.Observable
import io.reactivex.Completable

/**
 * Initial state is NoneState at the given position, or INITIAL when none is given. The TalkBack
 * flag is read once, at construction.
 */
class RoutesListViewModel(
    val session: OverTopBannerPresenter,
    schemeStyleResolver: SchemeStyleResolver,
    schemeTouchUseCase: SchemeTouchUseCase,
    initialPosition: CardPosition?,
    preferredSchemeLanguageUseCase: SchemeLanguageHolder,
    darkModeUseCase: DarkModeUseCase,
    val routingSessionProvider: RouteSessionManager,
    val selectedRouteUseCase: RouteSelectionRepository,
    val focusRectSubtrahendsApplied: FocusRectSubtrahends,
    val stationSelection: PickedStationResolver,
    val schemeFocusRectUseCase: SchemeFocusRectUseCase,
    val navigator: RoutesListNavigator,
    val accessibilityManager: AccessibilityStateProvider,
    val scrollHelper: ConsumerAdapter,
    val stationPickUseCase: SchemeStateActions,
    val routesListScrollingTutorialUseCase: RoutesListScrollingTutorialUseCase,
    val accentUseCase: AccentUseCase,
    val rateAppScreenOpener: RatingPrompter,
    val viaPointsRepository: ViaPointsRepository,
    debugPreferences: MetroKitSettings,
    val configurationManager: ResourcesHolder,
    val schemeShadeOverlayController: OverlayController,
) : CardAlphaBinder(
    NoneState(initialPosition ?: CardPosition.INITIAL, accessibilityManager.isTalkBackEnabled)
) {
    val schemeAppearance: bb.o0_2
    val schemeTouches: Completable
    val routesStream: bb.o0_2

    init {
        // Set once at construction, before any stream is built.
        session.source = AdPlacement.ROUTE

        val languageStyles = preferredSchemeLanguageUseCase.languages.map(CommonFunctions(7))
        val darkModeStyles = darkModeUseCase.darkModes().map(CommonFunctions(8))
        val appearance = Observable.combineLatest(languageStyles, darkModeStyles, CombinerFunction(19, schemeStyleResolver))
        // Combines the language and dark mode streams, using schemeStyleResolver to merge them.
        schemeAppearance = appearance.map(CommonFunctions(9)).s().E()

        val touches = schemeTouchUseCase.touches.filter(RxFunctionAdapter(12, RoutesListViewModelLambdas(this, 16)))
        // Not subscribed here; bindCard binds it.
        schemeTouches = touches.switchMapCompletable(RxFunctionAdapter(19, RoutesListViewModelLambdas(this, 17)))

        // Shares the routing sessions between two subscribers.
        val sessions = routingSessionProvider.sessions
        // Used by tutorialStarts and sessionsWithTutorial, so it connects at the second subscriber.
        val sharedSessions = sessions.publish().refCount(2)

        // Each shared session is passed to shouldBeginTutorial on the tutorial use case.
        val shouldBeginTutorial = MethodReference(
            1, routesListScrollingTutorialUseCase, RoutesListScrollingTutorialUseCase::class.java,
            "shouldBeginTutorial",
            "shouldBeginTutorial(Lru/yandex/metro/route/domain/RoutingSession;)Lio/reactivex/Single;", 0, 13
        )
        val tutorialStarts = sharedSessions.flatMapSingle(RxFunctionAdapter(21, shouldBeginTutorial))
        val sessionsWithTutorial = Observable<Any?>.B(sharedSessions, tutorialStarts, CommonFunctions(11))
        // Not subscribed here; bindCard binds it and filters its RoutesListResult values for
        // result handling.
        routesStream = sessionsWithTutorial.switchMapMaybe(FunctionAdapter(19, RoutesListViewModelLambdas(this, 0))).t()
    }

    /**
     * Returns the constructor dependency directly.
     */
    override val cardState: ResourcesHolder
        get() = configurationManager

    /**
     * Returns the constructor dependency directly.
     */
    override val cardView: OverlayController
        get() = schemeShadeOverlayController

    /**
     * Every intent stream is turned into a bound completable or observable, so bind holds all
     * subscriptions for this card.
     */
    override fun bindCard(
        bind: Action,
    ) {
        val cardStates = intents(CardStateIntents)
        bind.bindCompletable(cardStates.switchMapCompletable(FunctionAdapter(21, RoutesListViewModelLambdas(this, 1))))

        val previewVisibilities = intents(PreviewVisibilityIntents)
        val updateRouteItemVisible = MethodReference(
            1, this, RoutesListViewModel::class.java, "updateRouteItemVisible",
            "updateRouteItemVisible(Lru/yandex/metro/route/ui/list/RoutePreviewVisibility;)Lio/reactivex/Completable;",
            0, 10
        )
        bind.bindCompletable(previewVisibilities.switchMapCompletable(FunctionAdapter(29, updateRouteItemVisible)))

        val routeSelections = intents(RouteSelectionIntents)
        val routeIndices = routeSelections.distinctUntilChanged()
        // Indices pass through RoutesListLambdas(0) before selectRoute receives them.
        val trackedSelections = routeIndices.doOnNext(RxFunctionAdapter(6, RoutesListLambdas(0)))
        val selectRoute = MethodReference(
            1, this, RoutesListViewModel::class.java, "selectRoute", "selectRoute(I)Lio/reactivex/Completable;", 0, 11
        )
        bind.bindCompletable(trackedSelections.switchMapCompletable(RxFunctionAdapter(7, selectRoute)))

        val detailsRequests = intents(RouteDetailsIntents)
        val showDetails = MethodReference(
            1, this, RoutesListViewModel::class.java, "showDetails",
            "showDetails(Lru/yandex/metro/route/ui/common/delegates/RouteItem;)Lio/reactivex/Completable;", 0, 12
        )
        bind.bindCompletable(detailsRequests.switchMapCompletable(RxFunctionAdapter(8, showDetails)))

        val adsShown = intents(AdShownIntents)
        val reportAdShown = MethodReference(
            1, this, RoutesListViewModel::class.java, "reportAdShown",
            "reportAdShown(Lru/yandex/metro/ad/domain/metrokit/model/banner/AdsBannerItem;)Lio/reactivex/Completable;",
            0, 4
        )
        bind.bindCompletable(adsShown.switchMapCompletable(RxFunctionAdapter(9, reportAdShown)))

        val adClicks = intents(AdClickIntents)
        // Clicks pass through RoutesListLambdas(1) before toAdDetails receives them.
        val trackedAdClicks = adClicks.doOnNext(RxFunctionAdapter(10, RoutesListLambdas(1)))
        val toAdDetails = MethodReference(
            1, this, RoutesListViewModel::class.java, "toAdDetails",
            "toAdDetails(Lru/yandex/metro/ad/domain/metrokit/model/banner/AdsBannerItem;)Lio/reactivex/Completable;",
            0, 5
        )
        bind.bindCompletable(trackedAdClicks.switchMapCompletable(FunctionAdapter(15, toAdDetails)))

        val swapStations = intents(SwapStationsIntents)
        bind.bindCompletable(swapStations.flatMapCompletable(FunctionAdapter(16, RoutesListViewModelLambdas(this, 2))))

        val viaPoints = intents(ViaPointsIntents)
        bind.bindCompletable(viaPoints.switchMapCompletable(FunctionAdapter(17, RoutesListViewModelLambdas(this, 3))))

        val accents = intents(AccentIntents)
        bind.bindCompletable(accents.switchMapCompletable(FunctionAdapter(18, RoutesListViewModelLambdas(this, 4))))

        val fromStationClicks = intents(FromStationIntents)
        bind.bindCompletable(fromStationClicks.flatMapCompletable(FunctionAdapter(20, RoutesListViewModelLambdas(this, 5))))

        val toStationClicks = intents(ToStationIntents)
        bind.bindCompletable(toStationClicks.flatMapCompletable(FunctionAdapter(22, RoutesListViewModelLambdas(this, 6))))

        val stationClears = intents(ClearStationIntents)
        val clearStation = MethodReference(
            1, this, RoutesListViewModel::class.java, "clearStation",
            "clearStation(Lru/yandex/metro/scheme/domain/stationselection/model/SelectedStationLabel;)Lio/reactivex/Completable;",
            0, 6
        )
        bind.bindCompletable(stationClears.flatMapCompletable(FunctionAdapter(23, clearStation)))

        val backClicks = intents(BackIntents)
        bind.bindCompletable(backClicks.flatMapCompletable(FunctionAdapter(24, RoutesListViewModelLambdas(this, 7))))

        val closeClicks = intents(CloseIntents)
        bind.bindCompletable(closeClicks.flatMapCompletable(FunctionAdapter(25, RoutesListViewModelLambdas(this, 8))))

        val groupToggles = intents(GroupExpandIntents)
        val toggleGroupExpand = MethodReference(
            1, this, RoutesListViewModel::class.java, "toggleGroupExpand",
            "toggleGroupExpand(Lru/yandex/metro/route/ui/common/delegates/StationGroupItem;)Lio/reactivex/Completable;",
            0, 7
        )
        bind.bindCompletable(groupToggles.flatMapCompletable(FunctionAdapter(26, toggleGroupExpand)))

        val stationInfoRequests = intents(StationInfoIntents)
        val openStationInfo = MethodReference(
            1, this, RoutesListViewModel::class.java, "openStationInfo",
            "openStationInfo(Lru/yandex/metro/scheme/domain/model/ServiceStation;)Lio/reactivex/Completable;", 0, 8
        )
        bind.bindCompletable(stationInfoRequests.flatMapCompletable(FunctionAdapter(27, openStationInfo)))

        val shareClicks = intents(ShareIntents)
        bind.bindCompletable(shareClicks.flatMapCompletable(FunctionAdapter(28, RoutesListViewModelLambdas(this, 9))))

        val rateAppClicks = intents(RateAppIntents)
        bind.bindCompletable(rateAppClicks.flatMapCompletable(RxFunctionAdapter(0, RoutesListViewModelLambdas(this, 10))))

        val settingsClicks = intents(SettingsIntents)
        bind.bindCompletable(settingsClicks.flatMapCompletable(RxFunctionAdapter(1, RoutesListViewModelLambdas(this, 11))))

        val stationAlertClicks = intents(StationAlertIntents)
        val openStationAlert = MethodReference(
            1, this, RoutesListViewModel::class.java, "openStationAlert",
            "openStationAlert(Lru/yandex/metro/route/ui/common/delegates/StationAlertItem;)Lio/reactivex/Completable;",
            0, 9
        )
        bind.bindCompletable(stationAlertClicks.flatMapCompletable(RxFunctionAdapter(2, openStationAlert)))

        val focusRects = intents(FocusRectIntents)
        val focusRectDisposable = FocusRectBinding.bind(schemeFocusRectUseCase, focusRects, FocusRectOwner.ROUTING)
        // Added by hand because FocusRectBinding returns a disposable rather than a stream, so it
        // is released along with the other bindings.
        bind.disposables.add(focusRectDisposable)

        val states = routesStream
        // StateFunctions(1) is applied to each state before the state consumer sees it.
        val stateChanges = onEachValue(states, StateFunctions(1))
        bind.bindObservable(
            stateChanges.doOnNext(ConsumerAdapter(0, RoutesListStateConsumers(this, 0)))
        )
        bind.bindCompletable(schemeTouches)

        // Only RoutesListResult states reach the result actions; other states are dropped here.
        val results = states.r(RoutesListResult::class.java)
        val mappedResults = results.w(RxFunctionAdapter(16, RoutesListLambdas(4)))
        val resultActions = mappedResults.w(RxFunctionAdapter(17, RoutesListViewModelLambdas(this, 19)))
        val handledResults = resultActions.doOnNext(ConsumerAdapter(0, RoutesListStateConsumers(this, 1)))
        bind.bindCompletable(handledResults.ignoreElements())

        val itemsLayouts = intents(ItemsLayoutIntents)
        val itemsActions = itemsLayouts.l(RxFunctionAdapter(3, RoutesListViewModelLambdas(this, 12)))
        bind.bindCompletable(itemsActions.switchMapCompletable(RxFunctionAdapter(4, RoutesListViewModelLambdas(this, 13))))

        // Scroll and result handling are bound only when the resource flag is false.
        // PreviewVisibilityUpdater and RoutesListBinder read the same flag.
        if (!AndroidUtils.getBooleanFromResources(configurationManager.resources)) {
            val scrolls = intents(ScrollIntents)
            val filteredScrolls = scrolls.filter(RxFunctionAdapter(5, IntentPredicates(29)))
            bind.bindObservable(
                ObservableExtensions.doOnEachItem(filteredScrolls.take(1), RoutesListViewModelLambdas(this, 14))
            )
            // The cast assumes the state subject is an ob.b_2; any other type throws
            // ClassCastException while binding.
            val currentResults = (stateStream.subject as ob.b_2).r(RoutesListResult::class.java)
            val filteredResults = currentResults.filter(CommonFunctions(10))
            bind.bindObservable(
                ObservableExtensions.doOnEachItem(filteredResults.take(1), RoutesListViewModelLambdas(this, 15))
            )
        }
    }

    /**
     * EXPANDED requests DETAILS_VISIBLE and every other position requests PREVIEW_VISIBLE, always
     * with expanded false. DeferredActions for the position is chained after the visibility
     * update.
     */
    fun applyCardPosition(position: CardPosition): Xa.n_2 {
        return updateItemsVisibility(
            if (position != CardPosition.EXPANDED) RouteItemContent.PREVIEW_VISIBLE else RouteItemContent.DETAILS_VISIBLE,
            false
        ).e(DeferredActions(this, position, 8))
    }

    /**
     * Reads result states from the state subject and applies PreviewVisibilityFilter for the
     * requested visibility and expanded flag. A kind 1 PreviewVisibilityUpdater receives the
     * values that pass.
     */
    fun updateItemsVisibility(visibility: RouteItemContent, expanded: Boolean): Completable {
        // The same cast assumption as in bindCard applies here.
        val subject = stateStream.subject as ob.b_2
        val results = subject.take(1).r(RoutesListResult::class.java)
        val mappedResults = results.map(RxFunctionAdapter(11, RoutesListLambdas(2)))
        val changedResults = mappedResults.filter(RxFunctionAdapter(13, PreviewVisibilityFilter(visibility, expanded)))
        // Passing this twice selects the kind 1 constructor, so each passing value posts a kind 0
        // updater to stateStream.
        val updater = PreviewVisibilityUpdater(this, this, visibility, expanded)
        val updates = changedResults.doOnNext(ConsumerAdapter(0, updater))
        return updates.ignoreElements()
    }
}
