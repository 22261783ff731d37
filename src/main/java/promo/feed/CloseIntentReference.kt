/*
 * Turns the promo feed view's close-button clicks and the back presses seen by its back service
 * into one merged intent stream.
 */
package promo.feed

import app.ui.BackCallback
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

object CloseIntentReference : (ServiceSession) -> Any? {

    override operator fun invoke(p0: ServiceSession): Any? {
        val view = p0 as PromoFeedView
        val clicks = view.closeButton.clicks()
        return Observable.merge(clicks, view.backService.observeBack(BackCallback(1)))
    }

}
