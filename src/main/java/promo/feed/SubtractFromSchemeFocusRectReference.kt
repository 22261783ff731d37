/*
 * Emits once on subscription and again on every root-view layout change, mapping each through an
 * ActionSource built on the view. Subscribers therefore get a value before the first relayout.
 */
package promo.feed

import app.base.ActionSource
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable

object SubtractFromSchemeFocusRectReference : (ServiceSession) -> Any? {

    override operator fun invoke(p0: ServiceSession): Any? {
        val view = p0 as PromoFeedView
        val changes = Observable.just(Unit).concatWith(RxView.layoutChanges(view.rootView).map { Unit })
        return changes.map(PromoFeedDispatcher(8, ActionSource(5, view)))
    }

}
