package app.card

import app.panel.PanelEvent
import app.panel.PanelPresenter
import app.parcel.ScreenRectSource
import app.scheme.special.SpecialSchemePresenter
import app.sheet.SheetEvent
import app.sheet.SheetPresenter
import app.station.card.StationSelectionPresenter
import io.reactivex.functions.Action
import ru.yandex.metro.station.ui.CardPosition

/**
 * Hands an event to a presenter's state; [kind] picks which. 1: the special scheme's visible
 * rectangle becomes its focus rect (SchemeWindowActionAdapter 3). 0, 2, 4: a card, panel or sheet
 * event to its presenter (SchemeWindowActionAdapter 2, 11, 28); 3: the station card's new
 * position is kept in its state (SchemeWindowActionAdapter 12).
 */
class EventAction(val presenter: Any, val event: Any?, val kind: Int) : Action {
    override fun run() {
        when (kind) {
            0 -> (presenter as CardPresenter).onEvent(event as CardEvent)
            2 -> (presenter as PanelPresenter).onEvent(event as PanelEvent)
            3 -> (presenter as StationSelectionPresenter).keepPosition(event as CardPosition)
            4 -> (presenter as SheetPresenter).onEvent(event as SheetEvent)
            else -> {
                val special = presenter as SpecialSchemePresenter
                special.updateState { it.copy(screenRect = event as ScreenRectSource) }
            }
        }
    }
}
