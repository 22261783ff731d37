package app.tasks

import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable

object SubtractFromSchemeFocusRectIntentReference : (PromoDetailsView) -> Any {

    override fun invoke(view: PromoDetailsView): Any {
        val actions = view as PromoDetailsActions
        // Starts from a single Unit, then one per layout of the card, until the view detaches.
        val events = Observable.just(Unit).concatWith(RxView.layoutChanges(actions.cardView).map { Unit })
            .takeUntil(actions.detachEvents)
        // Each event is the card's place on the screen then.
        return events.map { actions.focusRects() }
    }
}
