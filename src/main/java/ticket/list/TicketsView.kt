package ticket.list

import app.dispatch4.Binder2
import io.reactivex.Observable

/** The ticket list screen: shows a card read's state and reports the back button. */
interface TicketsView : Binder2<NfcCardViewState> {
    fun backIntent(): Observable<Unit>
}
