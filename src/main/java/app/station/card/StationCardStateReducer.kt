/*
 * Builds a whole station card state in one pass from the selected station's details, the previous
 * state and the per-call dependencies. It first settles the card position. It then formats the
 * header lines, keeps or drops the selection and working-time rows by the summary flags, and adds
 * the alert, transfer, entrances, taxi and bookmark items. All of these go into one new
 * StationCardResult.
 */
package app.station.card

import android.content.res.Configuration
import app.metro.scheme2.StationDetailsWrapper
import app.metro.scheme2.StationDisplayItemWrapper
import app.transfer.ui.BookmarkItem
import app.transfer.ui.ClosingSoonState
import app.transfer.ui.OpeningSoonState
import app.transfer.ui.SelectionItem
import app.transfer.ui.StationAlertItem
import app.transfer.ui.StationEntrancesItem
import app.transfer.ui.StationWorkingTimeItem
import app.transfer.ui.TaxiItem
import app.transfer.ui.TransferStationItem
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat
import ru.yandex.metro.station.ui.CardPosition
import workingtime.isNightTime
import java.util.Locale

/**
 * The station details and the favourite flag are fixed for each instance; only the previous state
 * and the per-call dependencies change between calls.
 */
internal class StationCardStateReducer(
    private val dependencies: StationSelectionPresenter,
    private val stationDetails: StationDetailsWrapper,
    private val isStationFavorite: Boolean
) : (CardState, StationCardDependencies) -> StationCardResult {

    override fun invoke(
        previousState: CardState,
        stationDependencies: StationCardDependencies
    ): StationCardResult {
        // A previous result for the same station id keeps its position, so a refresh does not move
        // the sheet. A different station resets the position, for example from a COLLAPSED card
        // for station A to OPENED for station B in portrait, or to EXPANDED in landscape.
        val cardPosition = when (previousState) {
            is StationCardResult -> {
                val stationId = stationDetails.station.id
                if (stationId != previousState.stationId) {
                    if (stationDependencies.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) CardPosition.EXPANDED else CardPosition.OPENED
                } else {
                    previousState.cardPosition
                }
            }
            else -> dependencies.cardPosition ?: if (stationDependencies.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                CardPosition.EXPANDED
            } else {
                // The card source decides the initial position by its ordinal (the tap's type stands
                // for it: the three card sources are named nowhere)
                when (dependencies.tapType.ordinal) {
                    // Ordinals 0 and 1 both open the card and 2 collapses it. Any other ordinal
                    // throws, so a new tap type needs its own branch here.
                    0 -> CardPosition.OPENED
                    1 -> CardPosition.OPENED
                    2 -> CardPosition.COLLAPSED
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
        val featureEnabled = dependencies.accessibility.isTalkBackEnabled
        val stationId = stationDetails.station.id
        val stationName = stationDetails.station.name
        val textFormatter = stationDependencies.textFormatter
        val formattedStationName = textFormatter.format(stationName)
        val serviceRegistry = stationDependencies.serviceRegistry
        val summary = StationDisplayItemWrapper(stationDetails.details.stationDisplayItem)
        val lines = ArrayList(summary.station.getServices().map { line ->
            val lineName = textFormatter.format(line.name)
            val lineSubtitle = line.shortName?.let { textFormatter.format(it) }
            val service = with(serviceRegistry) { line.styles.resolveStyle() }
            // Header lines get no icon, unlike the transfer lines below, and a style that does not
            // resolve leaves the colour null.
            ServiceInfo2(lineName, lineSubtitle, null, service?.serviceItem)
        })
        val header = HeaderItem(formattedStationName, lines)

        // From/To is offered only when the summary lists no restrictions (the station's flags).
        var taxiItem: SelectionItem? = SelectionItem
        if (summary.flags.isNotEmpty()) {
            taxiItem = null
        }

        val workingTime = stationDetails.workingTime
        val localeProvider = stationDependencies.language
        var workingTimeItem = if (workingTime != null) {
            val openTime = workingTime.opening
            val openLocale = Locale(localeProvider.code)
            // The fixed HH:mm pattern prints zero-padded 24-hour times, for example 05:30 or
            // 23:05.
            val openText = DateTimeFormat.forPattern("HH:mm").withLocale(openLocale).print(openTime)
            val closeTime = workingTime.closing
            val closeLocale = Locale(localeProvider.code)
            val closeText = DateTimeFormat.forPattern("HH:mm").withLocale(closeLocale).print(closeTime)
            StationWorkingTimeItem(openText, closeText)
        } else {
            null
        }
        // The working time is formatted first and then dropped when flags exist, the same rule as
        // for the selection row above, so a flagged station shows neither row.
        if (summary.flags.isNotEmpty()) {
            workingTimeItem = null
        }

        val exits = summary.alerts
        val exitsFormatter = stationDependencies.exitsFormatter
        // An empty alert list gives no row at all. A non-empty list keeps the raw alerts beside
        // their formatted text and their description.
        val exitsItem = if (exits.isNotEmpty()) {
            StationAlertItem(exitsFormatter.format(exits), exitsFormatter.describe(exits), exits)
        } else {
            null
        }

        val transferStations = stationDetails.transfers.map { transfer ->
            val transferStationId = transfer.displayItem.station.getStation().id
            val transferName = textFormatter.format(transfer.displayItem.station.getStation().name)
            val transferLines = ArrayList(transfer.displayItem.station.getServices().map { line ->
                val lineName = textFormatter.format(line.name)
                val lineSubtitle = line.shortName?.let { textFormatter.format(it) }
                // The style is resolved once for the icon descriptor value and once more for the
                // colour; each is null when the style does not resolve.
                val icon = with(serviceRegistry) { line.styles.resolveStyle() }?.descriptor?.value
                val color = with(serviceRegistry) { line.styles.resolveStyle() }?.serviceItem
                ServiceInfo2(lineName, lineSubtitle, icon, color)
            })
            val transferExits = transfer.displayItem.alerts
            // A transfer with no alerts gets null text instead of an empty string.
            val transferExitsText = if (transferExits.isNotEmpty()) exitsFormatter.format(transferExits) else null
            val transferWorkingTime = transfer.workingTime
            val workingTimeState = if (transferWorkingTime != null) {
                // When isNightTime reports that it is not night at the current local time, the row
                // counts down to closing; otherwise it counts down to opening. A transfer with no
                // working time gets no state.
                if (!isNightTime(transferWorkingTime, LocalTime())) {
                    ClosingSoonState(transferWorkingTime.closing)
                } else {
                    OpeningSoonState(transferWorkingTime.opening)
                }
            } else {
                null
            }
            val note = transfer.comment
            val noteText = if (note != null) textFormatter.format(note) else null
            TransferStationItem(transferStationId, transferName, transferLines, transferExitsText, workingTimeState, noteText)
        }

        val location = stationDetails.location
        val mapRegion = stationDetails.mapArea
        val alertState = summary
        // The label differs for stations that currently have alerts
        val labelRes = if (alertState != null && alertState.alerts.isNotEmpty()) 2131952602 else 2131952601
        val label = stationDependencies.resources.getString(labelRes)
        val language = localeProvider
        // The entrances row bundles the location, the map area, the alert-dependent label and the
        // language provider.
        val routeActions = StationEntrancesItem(location, mapRegion, label, language)
        // The taxi item is always created with no content here.
        val alertItem = TaxiItem(null)
        // The bookmark state comes only from the flag given at construction, never from
        // previousState.
        val bookmarkItem = BookmarkItem(isStationFavorite)
        // The tenth argument is passed as the constant false for every result built here.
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
