package app.bindings

import card.sheet.CardAlphaBinder
import app.scheme.ResourcesHolder
import app.di.ComponentCombiner
import app.di3.AccountsSubcomponent
import providers.LanguageHolder
import app.dispatch4.DeferredAction
import io.reactivex.functions.Function
import rateapp.FunctionAdapter
import app.station.card.ConnectionAlertCellCreator
import app.items.AlertItem
import app.items.TransitGroup
import app.metro.scheme2.ServiceStationIds
import app.metro.scheme2.ServiceStationInfo
import app.parcel.LanguageCode
import app.route.RouteDetailsRide
import app.route.RouteParcel
import app.binding.BindScope
import shade.SchemeShadeOverlayController
import focus.FocusRectType as FocusRectOwner
import focus.SchemeFocusRectUseCase
import app.scheme.stationselection.SchemeStateActions
import app.scheme2.DarkModeUseCase
import app.scheme2.SchemeLanguageHolder
import app.scheme4.SchemeFocusRects
import app.dispatch4.ObjectWrapper as ConsumerAdapter
import app.ui.Connector
import app.values.SeekBarValue
import app.values.ValueFunction
import app.bindings.ReceiverDispatcher as PresenterFunctionReference
import io.reactivex.internal.functions.Functions
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import ru.yandex.metro.route.ui.details.CardPosition

/**
 * With no saved state the presenter starts from EmptyState.
 */
class RoutePresenter(
    routeInput: com.yandex.passport.internal.core.accounts.CallDispatcher?,
    preferredSchemeLanguageUseCase: SchemeLanguageHolder,
    darkModeUseCase: DarkModeUseCase,
    internal val navigator: RouteInteractor,
    private val schemeFocusRectUseCase: SchemeFocusRectUseCase,
    internal val stationPickUseCase: SchemeStateActions,
    state: RouteScreenState?,
    private val configurationManager: ResourcesHolder,
    private val schemeShadeOverlayController: SchemeShadeOverlayController
) : CardAlphaBinder(state ?: EmptyState) {
    /**
     * Rebuilt whenever the language, the style or the route component emits. distinctUntilChanged
     * drops equal holders, and share lets every subscriber use one upstream subscription instead
     * of building its own.
     */
    internal val viewStateFactories: Observable<RouteItemHolder> = Observable.combineLatest(
        preferredSchemeLanguageUseCase.schemeLanguage.map(LanguageFactory as (Any?) -> LanguageHolder),
        darkModeUseCase.observeStyle().map(StyleFactory),
        ComponentCombiner(18, routeInput)
    )
        .map(DetailsViewStateFactoryRef as (AccountsSubcomponent) -> RouteItemHolder)
        .distinctUntilChanged()
        .share()

    override fun getCardState(): ResourcesHolder {
        return this.configurationManager
    }

    override fun getCardView(): SchemeShadeOverlayController {
        return this.schemeShadeOverlayController
    }

    /**
     * Every intent becomes a Completable action. flatMapCompletable does not wait for the previous
     * action, so a new intent starts its action at once.
     */
    override fun bindCard(binder: BindScope) {
        binder.bind(
            this.intent<Any>(StationGroupExpandFunction).flatMapCompletable(
                FunctionAdapter(
                    8,
                    PresenterFunctionReference(
                        1, this, RoutePresenter::class.java, "toggleGroupExpand",
                        "toggleGroupExpand(Lru/yandex/metro/route/ui/common/delegates/StationGroupItem;)Lio/reactivex/Completable;",
                        0, 0
                    )
                ) as Function<Any, CompletableSource>
            )
        )
        binder.bind(
            this.intent<Any>(CardPositionsReference.CARD_POSITIONS).flatMapCompletable(
                FunctionAdapter(
                    9,
                    PresenterFunctionReference(
                        1, this, RoutePresenter::class.java, "changeCardPosition",
                        "changeCardPosition(Lru/yandex/metro/route/ui/details/CardPosition;)Lio/reactivex/Completable;",
                        0, 1
                    )
                ) as Function<Any, CompletableSource>
            )
        )
        // The header's close button (RouteIntents.closeIntent) goes back (RouteScreenActions 2).
        binder.bind(this.intent<Any>(CloseIntentReference.CLOSE_INTENT).flatMapCompletable(FunctionAdapter(10, RouteScreenActions(this, 2)) as Function<Any, CompletableSource>))
        binder.bind(
            this.intent<Any>(StationInfoIntentRef).flatMapCompletable(
                FunctionAdapter(
                    11,
                    PresenterFunctionReference(
                        1, this, RoutePresenter::class.java, "openStationInfo",
                        "openStationInfo(Lru/yandex/metro/scheme/domain/model/ServiceStation;)Lio/reactivex/Completable;",
                        0, 2
                    )
                ) as Function<Any, CompletableSource>
            )
        )
        binder.bind(this.intent<Any>(ReportErrorIntentRef).flatMapCompletable(FunctionAdapter(12, RouteScreenActions(this, 3)) as Function<Any, CompletableSource>))
        binder.bind(this.intent<Any>(ShowStationAlertFunction).flatMapCompletable { openStationAlert(it as AlertItem) })
        // The state at bind time decides whether the route is still to be built (RouteScreenActions 0).
        val states = this.state
        val statesSource = states.take(1).firstElement()
        binder.bind(
            statesSource.flatMapCompletable(ValueFunction(10, SeekBarValue(2, RouteScreenActions(this, 0))) as Function<Any, CompletableSource>)
        )
        // The subtraction is tagged with the ROUTING owner, so it only affects focus rects for
        // routing.
        val focusRectDisposable = SchemeFocusRects.createSchemeFocusRect(
            this.schemeFocusRectUseCase,
            this.intent<Any>(SubtractFocusRectIntentRef),
            FocusRectOwner.ROUTING
        )
        // This disposable is not created through binder.bind, so it is added to the binder's
        // disposables by hand.
        binder.disposables.add(focusRectDisposable)
        // Only the state at bind time is checked, not later updates. A RouteItemValue that passes
        // both filters triggers the action once: a route read with TalkBack (whose header is
        // detached, so the card can't be dragged) that is collapsed expands.
        binder.bind(
            Observable.just(currentState)
                .ofType(RouteItemValue::class.java)
                .filter(FunctionAdapter(6, ConnectionAlertCellCreator(27)))
                .filter(FunctionAdapter(7, RouteScreenActions(this, 1)))
                .doOnNext(ConsumerAdapter(0, Connector(18, this)))
                .ignoreElements()
        )
        // This stream never completes, so its dispose action runs only when the bindings are
        // disposed; the tree names no effect for it (app.core.DisposeAction 1 is nowhere).
        binder.bindObservable(Observable.never<Any>().doOnDispose(Functions.EMPTY_ACTION))
    }

    /** Expands or collapses [group], a ride's passed stops, in the shown route. */
    fun toggleGroupExpand(group: TransitGroup): Completable = Completable.fromAction {
        updateState(StateGroupReducer(this, group, 0))
    }

    /** The card's new position (its header dragged or tapped), kept in the state. */
    fun changeCardPosition(position: CardPosition): Completable = Completable.fromAction {
        updateState { state -> (state as? RouteItemValue)?.copy(cardPosition = position) ?: state }
    }

    /** A tapped station of the route becomes the picked one and its card opens (DeferredAction 19). */
    fun openStationInfo(station: ServiceStationInfo): Completable {
        val id = ServiceStationIds.getId(station)
        return stationPickUseCase.pickStation(id).andThen(Completable.fromAction(DeferredAction(this, 19, id)))
    }

    /** A station's alerts row opens its alerts (DeferredAction 20). */
    fun openStationAlert(item: AlertItem): Completable = Completable.fromAction(DeferredAction(this, 20, item))

}
