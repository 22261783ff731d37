package app.station.card

import android.content.res.Resources
import rating.RatingPrompter
import app.accessibility.AccessibilityStateProvider
import app.binding.BindScope
import app.di3.SchemeHolder
import app.dispatch4.BasePresenter
import app.dispatch4.DeferredAction
import app.map.TapSource
import app.map.TapType
import app.metro.scheme2.StationDetailsWrapper
import app.metro.scheme2.ServiceStationId
import app.metro.scheme2.StationDisplayItemWrapper
import app.metro.scheme2.StationId
import app.metro.scheme2.ServiceInfo2 as SchemeService
import app.dispatch6.TaggedHolder
import app.localization.SimpleLocalizationResolver
import app.parcel.LanguageCode
import app.route.RouteAlertFormatter
import app.parcel.states.LabelKind
import app.parcel.states.StationSelectionInfo
import app.scheme.stationselection.PickStationUpdate
import app.scheme.stationselection.PickedStationResolver
import app.scheme2.AppState
import app.scheme4.SchemeFocusRects
import app.scheme2.PreferredSchemeComponentProvider
import app.scheme2.ServiceStyleResolver
import app.transfer.ui.SelectionItem
import app.transfer.ui.StationAlertItem
import app.transfer.ui.StationEntrancesItem
import app.transfer.ui.StationWorkingTimeItem
import app.transfer.ui.TaxiItem
import app.transfer.ui.TransferStationItem
import com.yandex.metrokit.scheme_manager.SchemeFavouritesManager
import focus.FocusRectType
import focus.SchemeFocusRectUseCase
import accent.AccentUseCase
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import localization.LocalizationResolver
import ru.yandex.metro.station.ui.CardPosition
import java.util.Locale

/**
 * The station card's presenter: the card of [stationId] (its name, lines, working time,
 * transfers and entrances), read from the preferred scheme's info service, opened by a [tapType]
 * tap from [tapSource]. A card that has no saved position opens at OPENED. Its actions: the
 * From/To buttons put the station into that end of the route ([stationPickUseCase]) and close the
 * card; the bookmark row saves the station to the scheme's favourites or takes it out; the
 * entrances row opens the entrances card; the alert row opens the alert list card of the
 * station's alerts; a transfer opens that station's card; the closing row
 * opens the feedback page; the close button closes the card ([navigator], `ActionRunnable`). The sheet's position is kept,
 * and the card's place is taken out of the scheme's focus area.
 */
class StationSelectionPresenter(
    private val stationId: StationId,
    val tapType: TapType,
    val tapSource: TapSource,
    val cardPosition: CardPosition?,
    private val preferredSchemeComponentProvider: PreferredSchemeComponentProvider,
    private val localizationResolver: LocalizationResolver,
    private val styleResolver: ServiceStyleResolver,
    val accessibility: AccessibilityStateProvider,
    private val resources: Resources,
    @JvmField val navigator: ServicesView,
    private val stationPickUseCase: PickedStationResolver,
    private val schemeFocusRectUseCase: SchemeFocusRectUseCase,
    /** The rate-app prompt (ActionRunnable 1 asks it after a ticket purchase's panel). */
    @JvmField val rateAppScreenOpener: RatingPrompter,
) : BasePresenter<CardState>(NoneCardState(cardPosition ?: CardPosition.OPENED, accessibility.isTalkBackEnabled)) {

    /** The loaded station's details and its scheme's favourites; null until loaded. */
    private var details: StationDetailsWrapper? = null
    private var favourites: SchemeFavouritesManager? = null

    /** Accents a pick on the scheme (RoutedFunction 5, 7). */
    val accentUseCase = AccentUseCase(stationPickUseCase.stateRepo)

    /** The card's station as a pick (RoutedFunction 4, 10, 11, 15, 16). */
    val stationPickState: Observable<ServiceStationId> get() = Observable.just(ServiceStationId(stationId, null))

    /** The card's loaded station details; empty until loaded (RoutedFunction 1, 6). */
    val selectedStation: Observable<StationDetailsWrapper> get() = Maybe.fromCallable<StationDetailsWrapper> { details }.toObservable()

    /** The scheme's favourites; empty until loaded (RoutedFunction 9). */
    val transferStationsSelected: Maybe<SchemeFavouritesManager> get() = Maybe.fromCallable { favourites }

    /** The card's state (RoutedFunction 12). */
    val screenState: Observable<CardState> get() = state

    /** The next card state that [reducer] makes of [states] (RoutedFunction 12). */
    internal fun mapScreenState(states: Observable<CardState>, reducer: StationCardStateReducer): Observable<CardState> =
        states.take(1).map { reducer(it, cardDependencies()) }

    /** Puts the card's station into the route's To end (RoutedFunction 0, which then closes the card and asks for a rating). */
    @Suppress("UNCHECKED_CAST")
    fun completableUseCase(): Completable {
        val update = PickStationUpdate(stationPickUseCase, StationSelectionInfo(ServiceStationId(stationId, null), LabelKind.RIGHT), 0)
        return stationPickUseCase.stateRepo.updateState(update as AppState.() -> AppState)
    }

    override fun bind(scope: BindScope) {
        // Each scheme component reads the station's details again; a station that the scheme
        // lacks keeps the card without data.
        scope.add(
            preferredSchemeComponentProvider.schemeState
                .switchMapMaybe { component ->
                    val infoService = (component as SchemeHolder).schemeInfoService()
                    infoService.stationDetails(stationId).zipWith(infoService.schemeSource) { details, scheme -> details to scheme.makeFavouritesManager() }
                }
                .doOnNext { (details, favourites) ->
                    // The card's opening is reported once, with where it was opened from (DeferredAction 16).
                    if (this.details == null) DeferredAction(details.station, 16, this).run()
                    this.details = details
                    this.favourites = favourites
                    updateState { StationCardStateReducer(this, details, favourites.isStationBookmarked(stationId.value))(it, cardDependencies()) }
                }
        )
        scope.add(intent<Any>(CardPositionsReference).distinctUntilChanged().doOnNext { position ->
            updateState { it.at(position as CardPosition) }
        })
        scope.add(intent<Any>(SelectStationIntentReference).flatMapCompletable { select(it as LabelKind) })
        // The bookmark row saves the station to the favourites or takes it out (RoutedFunction 2).
        scope.add(intent<Any>(ToggleBookmarkIntentReference).flatMapCompletable { RoutedFunction(this, 2)(it) as Completable })
        // The entrances row's open-maps button opens the station's entrances card (StationActionRunnable 1).
        scope.add(intent<Any>(ShowExitsIntentReference).doOnNext {
            details?.let { StationActionRunnable(this, it, 1).run() }
        })
        scope.add(intent<Any> { view: StationListHolder -> view.adapter.secondServiceDelegate.events }.doOnNext {
            navigator.openAlerts(ValueMapper(4)(it) as List<*>)
        })
        scope.add(intent<Any>(OpenTransferStationReference).doOnNext {
            navigator.showStationOnMap((it as TransferStationItem).stationId, TapType.INFO, TapSource.STATION_CARD)
        })
        scope.add(intent<Any>(ReportErrorIntentReference).doOnNext { navigator.openFeedback() })
        // The close button closes the card and what stands over it (ActionRunnable 2).
        scope.add(intent<Any>(CloseIntentsReference).flatMapCompletable { Completable.fromAction(ActionRunnable(this, 2)) })
        // The card's place is kept out of the scheme's focus area while the card is shown.
        scope.add(SchemeFocusRects.createSchemeFocusRect(schemeFocusRectUseCase, intent<Any>(SubtractFocusRectIntentReference2), FocusRectType.COMMON))
    }

    /** The scheme's state store the card's picks go to (SchemeWindowActionAdapter 13). */
    val stationRepository: app.scheme2.SchemeFeature get() = stationPickUseCase.stateRepo

    /** The loaded card's transfer rows; none until loaded (SchemeWindowActionAdapter 14). */
    val transferStations: Observable<TransferStationItem>
        get() = state.take(1).flatMapIterable { (it as? StationCardResult)?.transferItems.orEmpty() }

    /** Keeps [position] as the card's position (SchemeWindowActionAdapter 12). */
    fun keepPosition(position: CardPosition) = updateState { it.at(position) }

    /** The state at [position]: a loaded card keeps its rows. */
    private fun CardState.at(position: CardPosition): CardState =
        if (this is StationCardResult) copy(position = position) else NoneCardState(position, isTalkBackEnabled)

    /** Puts the station into the route's end [label] (LEFT From, RIGHT To), then closes the card (ActionRunnable 3). */
    @Suppress("UNCHECKED_CAST")
    private fun select(label: LabelKind): Completable {
        val update = PickStationUpdate(stationPickUseCase, StationSelectionInfo(ServiceStationId(stationId, null), label), 0)
        return stationPickUseCase.stateRepo.updateState(update as AppState.() -> AppState)
            .andThen(Completable.fromAction(ActionRunnable(this, 3)))
    }

    /** What the card's state reducer reads: the texts in the device's language, the services' styles, the alerts' texts. */
    private fun cardDependencies(): StationCardDependencies {
        val language = LanguageCode(Locale.getDefault().language)
        val formatter = RouteAlertFormatter(TaggedHolder(SimpleLocalizationResolver(), language))
        return StationCardDependencies(resources, localizationResolver, styleResolver, language, formatter)
    }
}
