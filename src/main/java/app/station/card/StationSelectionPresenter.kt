package app.station.card

import rating.RatingPrompter
import app.accessibility.AccessibilityStateProvider
import app.binding.BindScope
import app.di3.SchemeHolder
import app.dispatch4.BasePresenter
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
import app.transfer.ui.BookmarkItem
import app.transfer.ui.SelectionItem
import app.transfer.ui.StationAlertItem
import app.transfer.ui.StationEntrancesItem
import app.transfer.ui.StationWorkingTimeItem
import app.transfer.ui.TaxiItem
import app.transfer.ui.TransferStationItem
import com.yandex.metrokit.scheme_manager.SchemeFavouritesManager
import focus.FocusRectType
import focus.SchemeFocusRectUseCase
import io.reactivex.Completable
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
    cardPosition: CardPosition?,
    private val preferredSchemeComponentProvider: PreferredSchemeComponentProvider,
    private val localizationResolver: LocalizationResolver,
    private val styleResolver: ServiceStyleResolver,
    private val accessibility: AccessibilityStateProvider,
    private val openMapsButtonText: String,
    @JvmField val navigator: ServicesView,
    private val stationPickUseCase: PickedStationResolver,
    private val schemeFocusRectUseCase: SchemeFocusRectUseCase,
    /** The rate-app prompt (ActionRunnable 1 asks it after a ticket purchase's panel). */
    @JvmField val rateAppScreenOpener: RatingPrompter,
) : BasePresenter<CardState>(NoneCardState(cardPosition ?: CardPosition.OPENED, accessibility.isTalkBackEnabled)) {

    /** The loaded station's details and its scheme's favourites; null until loaded. */
    private var details: StationDetailsWrapper? = null
    private var favourites: SchemeFavouritesManager? = null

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
                    this.details = details
                    this.favourites = favourites
                    updateState { result(it, details, favourites.isStationBookmarked(stationId.value)) }
                }
        )
        scope.add(intent<Any>(CardPositionsReference).distinctUntilChanged().doOnNext { position ->
            updateState { it.at(position as CardPosition) }
        })
        scope.add(intent<Any>(SelectStationIntentReference).flatMapCompletable { select(it as LabelKind) })
        scope.add(intent<Any>(ToggleBookmarkIntentReference).doOnNext { toggleBookmark() })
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
        // The close button closes the card and what stands over it (the first commit's ActionRunnable 2).
        scope.add(intent<Any>(CloseIntentsReference).flatMapCompletable { Completable.fromAction(ActionRunnable(this, 2)) })
        // The card's place is kept out of the scheme's focus area while the card is shown.
        scope.add(SchemeFocusRects.createSchemeFocusRect(schemeFocusRectUseCase, intent<Any>(SubtractFocusRectIntentReference2), FocusRectType.COMMON))
    }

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

    /** Saves the station to the favourites, or takes it out when it is there; the row shows which. */
    private fun toggleBookmark() {
        val favourites = favourites ?: return
        val saved = favourites.isStationBookmarked(stationId.value)
        if (saved) favourites.unbookmarkStation(stationId.value) else favourites.bookmarkStation(stationId.value)
        updateState { if (it is StationCardResult) it.copy(bookmarkItem = BookmarkItem(!saved)) else it }
    }

    /** The loaded card: the position stays as the card was; nothing is known of taxis yet. */
    private fun result(previous: CardState, details: StationDetailsWrapper, bookmarked: Boolean): StationCardResult {
        val station = details.station
        val services = StationDisplayItemWrapper(details.details.stationDisplayItem).station.getServices()
        val workingTime = details.workingTime?.workingTime?.interval?.interval?.let {
            StationWorkingTimeItem(time(it.opening.hours, it.opening.minutes), time(it.closing.hours, it.closing.minutes))
        }
        // Each transfer station with its lines and comment; its open state is not worked out here.
        val transfers = details.transfers.map { transfer ->
            val transferStation = transfer.displayItem.station
            TransferStationItem(
                transferStation.getStation().id,
                localizationResolver.format(transferStation.getStation().name),
                ArrayList(transferStation.getServices().map(::service)),
                null,
                null,
                transfer.comment?.let { localizationResolver.format(it) },
            )
        }
        // The station's alerts (a closure, a change of service) in one row, as the route's alert rows show them.
        val alerts = StationDisplayItemWrapper(details.details.stationDisplayItem).alerts
        val language = LanguageCode(Locale.getDefault().language)
        val formatter = RouteAlertFormatter(TaggedHolder(SimpleLocalizationResolver(), language))
        val alertItem = if (alerts.isEmpty()) null else StationAlertItem(formatter.format(alerts), formatter.describe(alerts), alerts)
        val entrances = StationEntrancesItem(details.location, details.mapArea, openMapsButtonText, language)
        return StationCardResult(
            previous.cardPosition,
            accessibility.isTalkBackEnabled,
            station.id,
            HeaderItem(localizationResolver.format(station.name), ArrayList(services.map(::service))),
            SelectionItem,
            workingTime,
            alertItem,
            transfers,
            entrances,
            false,
            TaxiItem(null),
            BookmarkItem(bookmarked),
        )
    }

    /** A service as the card shows it: its names, and its icon and colour in the scheme's current style. */
    private fun service(service: SchemeService): ServiceInfo2 {
        val style = with(styleResolver) { service.styles.resolveStyle() }
        return ServiceInfo2(
            localizationResolver.format(service.name),
            service.shortName?.let { localizationResolver.format(it) },
            style?.descriptor?.value,
            style?.serviceItem,
        )
    }

    private fun time(hours: Int, minutes: Int) = String.format(Locale.ROOT, "%02d:%02d", hours, minutes)
}
