package app.station.card

import app.collections.CollectionUtils
import app.display.DisplayUtils
import app.locale.LocaleUtils
import app.localization.TextLocalizer
import app.metro.scheme2.StationDetailsWrapper
import app.time.WorkingTimeUtils
import app.transfer.ui.BookmarkItem
import app.transfer.ui.ClosingSoonState
import app.transfer.ui.OpeningSoonState
import app.transfer.ui.RouteActionsItem
import app.transfer.ui.StationAlertItem
import app.transfer.ui.StationEntrancesItem
import app.transfer.ui.StationWorkingTimeItem
import app.transfer.ui.TaxiItem
import app.transfer.ui.TransferStationItem
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat
import ru.yandex.metro.station.ui.CardPosition

/**
 * Builds the next station card state. The previous state decides the card position, and the
 * station details supply every item.
 */
class StationCardStateReducer(
    private val dependencies: StationSelectionPresenter,
    private val stationDetails: StationDetailsWrapper,
    private val isStationFavorite: Boolean
) : (CardState, StationCardDependencies) -> StationCardResult {

    override fun invoke(
        previousState: CardState,
        stationDependencies: StationCardDependencies
    ): StationCardResult {
        // The user's card position is kept while the same station stays selected. Switching
        // stations resets it to EXPANDED in landscape and OPENED otherwise.
        val cardPosition = when (previousState) {
            is StationCardResult -> {
                val stationId = stationDetails.getStation().getId()
                if (stationId != previousState.stationId) {
                    if (DisplayUtils.isLandscape(stationDependencies.display.context)) CardPosition.EXPANDED else CardPosition.OPENED
                } else {
                    previousState.cardPosition
                }
            }
            else -> dependencies.cardPosition ?: if (DisplayUtils.isLandscape(stationDependencies.display.context)) {
                CardPosition.EXPANDED
            } else {
                // The card source decides the initial position by its ordinal
                when (dependencies.cardSource.ordinal) {
                    0 -> CardPosition.OPENED
                    1 -> CardPosition.OPENED
                    // Only the third card source starts collapsed. Any ordinal past the third
                    // throws instead of falling back to a default.
                    2 -> CardPosition.COLLAPSED
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
        val featureEnabled = dependencies.featureFlag.isEnabled()
        val stationId = stationDetails.getStation().getId()
        val stationName = stationDetails.getStation().getName()
        val textFormatter = stationDependencies.textFormatter
        val formattedStationName = textFormatter.format(stationName)
        val serviceRegistry = stationDependencies.serviceRegistry
        // Header lines get no icon, only the service color. The color is null when the registry
        // has no matching service.
        val lines = stationDetails.summary.details().lines().map { line ->
            val lineName = textFormatter.format(line.name())
            val lineSubtitle = line.subtitle()?.let { textFormatter.format(it) }
            val service = serviceRegistry.find(line.serviceId())
            LineItem(lineName, lineSubtitle, null, service?.color())
        }
        val header = HeaderItem(formattedStationName, lines)

        // Taxi is offered only when the summary lists no restrictions.
        var taxiItem: TaxiItem? = TaxiItem
        if (CollectionUtils.isNotEmpty(stationDetails.summary.restrictions())) {
            taxiItem = null
        }

        val workingTime = stationDetails.workingTime
        val localeProvider = stationDependencies.localeProvider
        // Both times print as 24-hour "HH:mm", for example 07:05 and 23:40.
        var workingTimeItem = if (workingTime != null) {
            val openTime = workingTime.openTime
            val openLocale = LocaleUtils.toLocale(localeProvider.currentLanguage())
            val openText = DateTimeFormat.forPattern("HH:mm").withLocale(openLocale).print(openTime)
            val closeTime = workingTime.closeTime
            val closeLocale = LocaleUtils.toLocale(localeProvider.currentLanguage())
            val closeText = DateTimeFormat.forPattern("HH:mm").withLocale(closeLocale).print(closeTime)
            StationWorkingTimeItem(openText, closeText)
        } else {
            null
        }
        // Same rule as the taxi item: any restriction hides the working time, even when it is
        // known.
        if (CollectionUtils.isNotEmpty(stationDetails.summary.restrictions())) {
            workingTimeItem = null
        }

        val exits = stationDetails.summary.exits()
        val exitsFormatter = stationDependencies.exitsFormatter
        // A station without exits gets no entrances item rather than an empty one.
        val exitsItem = if (exits.isNotEmpty()) {
            StationEntrancesItem(exitsFormatter.t(exits), exitsFormatter.h(exits), exits)
        } else {
            null
        }

        val transferStations = stationDetails.transfers.map { transfer ->
            val transferStationId = transfer.info.details().station().getId()
            val transferName = textFormatter.format(transfer.info.details().station().getName())
            val transferLines = transfer.info.details().lines().map { line ->
                val lineName = textFormatter.format(line.name())
                val lineSubtitle = line.subtitle()?.let { textFormatter.format(it) }
                val icon = serviceRegistry.find(line.serviceId())?.icon
                val color = serviceRegistry.find(line.serviceId())?.color()
                LineItem(lineName, lineSubtitle, icon, color)
            }
            val transferExits = transfer.info.exits()
            val transferExitsText = if (transferExits.isNotEmpty()) exitsFormatter.w(transferExits) else null
            val transferWorkingTime = transfer.workingTime
            val workingTimeState = if (transferWorkingTime != null) {
                // Open or closed is judged against the local time at build time, and the state
                // does not update later. An open transfer shows its closing time, a closed one its
                // opening time.
                if (WorkingTimeUtils.isOpen(transferWorkingTime, LocalTime())) {
                    ClosingSoonState(transferWorkingTime.closeTime)
                } else {
                    OpeningSoonState(transferWorkingTime.openTime())
                }
            } else {
                null
            }
            val note = transfer.note
            // The formatter's localizer must be a TextLocalizer, or this cast throws whenever a
            // note exists.
            val noteText = if (note != null) (textFormatter.localizer as TextLocalizer).localize(note) else null
            TransferStationItem(transferStationId, transferName, transferLines, transferExitsText, workingTimeState, noteText)
        }

        val location = stationDetails.getLocation()
        val mapRegion = stationDetails.mapRegion
        val alertState = stationDetails.getStation().alertState
        // The label differs for stations that currently have alerts
        val labelRes = if (alertState != null && alertState.alerts.isNotEmpty()) 2131952602 else 2131952601
        val label = stationDependencies.resources.getString(labelRes)
        val language = localeProvider.currentLanguage()
        val routeActions = RouteActionsItem(location, mapRegion, label, language)
        // The alert item is always created with no content here.
        val alertItem = StationAlertItem(null)
        val bookmarkItem = BookmarkItem(isStationFavorite)
        return StationCardResult(
            cardPosition,
            featureEnabled,
            stationId,
            header,
            taxiItem,
            workingTimeItem,
            exitsItem,
            transferStations,
            routeActions,
            false,
            alertItem,
            bookmarkItem
        )
    }
}
