package app.station.card

import android.graphics.Rect
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable

object SubtractFocusRectIntentReference2 : (StationListHolder) -> Observable<*> {

    override fun invoke(presenter: StationListHolder): Observable<*> {
        val card = presenter.sheetController.cardView
        // At once, then again at each layout of the card and each position its sheet settles at:
        // the card's place on the screen, taken out of the scheme's focus area.
        return Observable.merge(RxView.layoutChanges(card), presenter.sheetController.slideRelay).startWith(Unit)
            .map { listOf(Rect().also { card.getGlobalVisibleRect(it) }) }
    }
}
