package app.bindings

import card.sheet.CardAlphaBinder
import app.core.DisposeAction
import app.scheme.ResourcesHolder
import app.di3.AccountsSubcomponent
import app.di3.AppComponent
import io.reactivex.functions.BiFunction
import app.parcel.LanguageCode
import providers.LanguageHolder
import providers.StyleHolder
import app.functions.BoundFunctionReference
import app.binding.BindScope
import app.mvi.ConsumerAdapter
import rateapp.FunctionAdapter
import shade.SchemeShadeOverlayController
import focus.FocusRectType as FocusRectOwner
import focus.SchemeFocusRectUseCase
import app.scheme.stationselection.SchemeStateActions
import app.scheme2.DarkModeUseCase
import app.scheme2.SchemeLanguageHolder
import app.scheme4.SchemeFocusRects
import app.station.card.ConnectionAlertCellCreator
import app.ui.Connector
import io.reactivex.CompletableSource
import io.reactivex.Observable

/**
 * With no saved state the presenter starts from EmptyState.
 */
class RoutePresenter(
    routeInput: com.yandex.passport.internal.core.accounts.CallDispatcher?,
    preferredSchemeLanguageUseCase: SchemeLanguageHolder,
    darkModeUseCase: DarkModeUseCase,
    private val navigator: RouteInteractor,
    private val schemeFocusRectUseCase: SchemeFocusRectUseCase,
    private val stationPickUseCase: SchemeStateActions,
    state: RouteScreenState?,
    private val configurationManager: ResourcesHolder,
    private val schemeShadeOverlayController: SchemeShadeOverlayController
) : CardAlphaBinder(state ?: EmptyState) {
    /**
     * Rebuilt whenever the language, the style or the route component emits. distinctUntilChanged
     * drops equal holders, and share lets every subscriber use one upstream subscription instead
     * of building its own.
     */
    private val viewStateFactories: Observable<RouteItemHolder> = Observable.combineLatest(
        preferredSchemeLanguageUseCase.schemeLanguage.map { LanguageFactory(it as LanguageCode) },
        darkModeUseCase.observeStyle().map { StyleFactory(it) },
        // The route card's graph for each language and style, over the card's input.
        BiFunction<LanguageHolder, StyleHolder, AccountsSubcomponent> { language, style ->
            AccountsSubcomponent(routeInput!!.tertiary as AppComponent, routeInput, language, style)
        }
    )
        .map { DetailsViewStateFactoryRef(it) as RouteItemHolder }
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
        binder.add(
            this.intent<Any>(StationGroupExpandFunction).flatMapCompletable(
                FunctionAdapter(
                    8,
                    ReceiverDispatcher(
                        1, this, RoutePresenter::class.java, "toggleGroupExpand",
                        "toggleGroupExpand(Lru/yandex/metro/route/ui/common/delegates/StationGroupItem;)Lio/reactivex/Completable;",
                        0, 0
                    )
                )
            )
        )
        binder.add(
            this.intent<Any>(CardPositionsReference.CARD_POSITIONS).flatMapCompletable(
                FunctionAdapter(
                    9,
                    ReceiverDispatcher(
                        1, this, RoutePresenter::class.java, "changeCardPosition",
                        "changeCardPosition(Lru/yandex/metro/route/ui/details/CardPosition;)Lio/reactivex/Completable;",
                        0, 1
                    )
                )
            )
        )
        binder.add(this.intent<Any>(RouteIntentRef).flatMapCompletable(FunctionAdapter(10, RouteScreenActions(this, 2))))
        binder.add(
            this.intent<Any>(StationInfoIntentRef).flatMapCompletable(
                FunctionAdapter(
                    11,
                    ReceiverDispatcher(
                        1, this, RoutePresenter::class.java, "openStationInfo",
                        "openStationInfo(Lru/yandex/metro/scheme/domain/model/ServiceStation;)Lio/reactivex/Completable;",
                        0, 2
                    )
                )
            )
        )
        binder.add(this.intent<Any>(ReportErrorIntentRef).flatMapCompletable(FunctionAdapter(12, RouteScreenActions(this, 3))))
        binder.add(
            this.intent<Any>(ShowStationAlertFunction).flatMapCompletable(
                FunctionAdapter(
                    5,
                    BoundFunctionReference(
                        1, this, RoutePresenter::class.java, "openStationAlert",
                        "openStationAlert(Lru/yandex/metro/route/ui/common/delegates/StationAlertItem;)Lio/reactivex/Completable;",
                        0, 29
                    )
                )
            )
        )
        // The state at bind time decides whether the route is still to be built (RouteScreenActions 0).
        val states = this.state
        binder.add(states.take(1).flatMapCompletable { RouteScreenActions(this, 0).invoke(it) as CompletableSource })
        // The subtraction is tagged with the ROUTING owner, so it only affects focus rects for
        // routing.
        val focusRectDisposable = SchemeFocusRects.createSchemeFocusRect(
            this.schemeFocusRectUseCase,
            this.intent<Any>(SubtractFocusRectIntentRef),
            FocusRectOwner.ROUTING
        )
        // This disposable is not a stream, so it is added to the binder's
        // disposables by hand.
        binder.disposables.add(focusRectDisposable)
        // Only the state at bind time is checked, not later updates. A RouteItemValue that passes
        // both filters triggers the action once.
        binder.add(
            Observable.just(currentState)
                .ofType(RouteItemValue::class.java)
                .filter(FunctionAdapter(6, ConnectionAlertCellCreator(27)))
                .filter(FunctionAdapter(7, RouteScreenActions(this, 1)))
                .doOnNext(ConsumerAdapter(0, Connector(18, this)))
                .ignoreElements()
        )
        // This stream never completes, so its dispose action runs only when the bindings are
        // disposed.
        binder.add(Observable.never<Any>().doOnDispose(DisposeAction(1)))
    }

}
