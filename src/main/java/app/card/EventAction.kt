package app.card

import app.parcel.ScreenRectSource
import app.scheme.special.SpecialSchemePresenter
import io.reactivex.functions.Action

/**
 * Hands an event to a presenter's state; [kind] picks which. 1: the special scheme's visible
 * rectangle becomes its focus rect (SchemeWindowActionAdapter 3).
 */
class EventAction(val presenter: Any, val event: Any?, val kind: Int) : Action {
    override fun run() {
        val special = presenter as SpecialSchemePresenter
        special.updateState { it.copy(screenRect = event as ScreenRectSource) }
    }
}
