/*
 * Immutable snapshot of one station card's content, used as a CardState. It holds the header,
 * optional selection, working-time and alert items, the transfer list, entrances, and the taxi and
 * bookmark items. The card position and TalkBack flag are private fields exposed only through the
 * CardState overrides. toString prints them under those names, with the label Result.
 */
package app.station.card

import app.metro.scheme2.StationId
import app.transfer.ui.BookmarkItem
import app.transfer.ui.SelectionItem
import app.transfer.ui.StationAlertItem
import app.transfer.ui.StationEntrancesItem
import app.transfer.ui.StationWorkingTimeItem
import app.transfer.ui.TaxiItem
import app.transfer.ui.TransferStationItem
import ru.yandex.metro.station.ui.CardPosition

/**
 * Because this is a data class, equality and copy also cover the private position and talkBack
 * fields. Two results that differ only in card position are therefore not equal.
 */
internal data class StationCardResult(
    private val position: CardPosition,
    private val talkBackEnabled: Boolean,
    val stationId: StationId,
    val headerItem: HeaderItem,
    val selectionItem: SelectionItem?,
    val timeItem: StationWorkingTimeItem?,
    val alertItem: StationAlertItem?,
    val transferItems: List<TransferStationItem>,
    val stationEntrancesItem: StationEntrancesItem,
    val isTaxiAvailable: Boolean,
    val taxiItem: TaxiItem,
    val bookmarkItem: BookmarkItem,
) : CardState() {
    // CardState is Java: its getters are overridden as functions, and callers still read them as
    // cardPosition and isTalkBackEnabled.
    override fun getCardPosition(): CardPosition = position

    override fun isTalkBackEnabled(): Boolean = talkBackEnabled

    override fun toString(): String =
        "Result(cardPosition=" + position + ", isTalkBackEnabled=" + talkBackEnabled +
            ", stationId=" + stationId + ", headerItem=" + headerItem +
            ", selectionItem=" + selectionItem + ", timeItem=" + timeItem + ", alertItem=" + alertItem +
            ", transferItems=" + transferItems + ", stationEntrancesItem=" + stationEntrancesItem +
            ", isTaxiAvailable=" + isTaxiAvailable + ", taxiItem=" + taxiItem + ", bookmarkItem=" + bookmarkItem +
            ")"
}
