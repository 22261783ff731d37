package app.station.card

import app.accessibility.AccessibilityStateProvider
import app.binding.BindScope
import app.di3.SchemeHolder
import app.dispatch4.BasePresenter
import app.map.TapSource
import app.map.TapType
import app.metro.scheme2.StationDetailsWrapper
import app.metro.scheme2.StationDisplayItemWrapper
import app.metro.scheme2.StationId
import app.metro.scheme2.ServiceInfo2 as SchemeService
import app.parcel.LanguageCode
import app.scheme2.PreferredSchemeComponentProvider
import app.scheme2.ServiceStyleResolver
import app.transfer.ui.BookmarkItem
import app.transfer.ui.SelectionItem
import app.transfer.ui.StationEntrancesItem
import app.transfer.ui.StationWorkingTimeItem
import app.transfer.ui.TaxiItem
import app.transfer.ui.TransferStationItem
import localization.LocalizationResolver
import ru.yandex.metro.station.ui.CardPosition
import java.util.Locale

/**
 * The station card's presenter: the card of [stationId] (its name, lines, working time,
 * transfers and entrances), read from the preferred scheme's info service, opened by a [tapType]
 * tap from [tapSource]. A card that has no saved position opens at OPENED.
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
) : BasePresenter<CardState>(NoneCardState(cardPosition ?: CardPosition.OPENED, accessibility.isTalkBackEnabled)) {

    override fun bind(scope: BindScope) {
        // Each scheme component reads the station's details again; a station that the scheme
        // lacks keeps the card without data.
        scope.add(
            preferredSchemeComponentProvider.schemeState
                .switchMapMaybe { (it as SchemeHolder).schemeInfoService().stationDetails(stationId) }
                .doOnNext { details -> updateState { result(it, details) } }
        )
    }

    /** The loaded card: the position stays as the card was; nothing is bookmarked or known of taxis yet. */
    private fun result(previous: CardState, details: StationDetailsWrapper): StationCardResult {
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
        val entrances = StationEntrancesItem(details.location, details.mapArea, openMapsButtonText, LanguageCode(Locale.getDefault().language))
        return StationCardResult(
            previous.cardPosition,
            accessibility.isTalkBackEnabled,
            station.id,
            HeaderItem(localizationResolver.format(station.name), ArrayList(services.map(::service))),
            SelectionItem,
            workingTime,
            null,
            transfers,
            entrances,
            false,
            TaxiItem(null),
            BookmarkItem(false),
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
