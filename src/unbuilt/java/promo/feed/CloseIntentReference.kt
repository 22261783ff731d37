package promo.feed

import app.ui.BackCallback
import app.utils.ViewUtils
import io.reactivex.Observable

object CloseIntentReference : (ServiceSession) -> Any? {

    override operator fun invoke(p0: ServiceSession): Any? {
        val view = p0 as PromoFeedView
        val clicks = ViewUtils.clicks(view.closeButton)
        // Close-button clicks and back presses together make up the close intent.
        return Observable.merge(clicks, view.backService.observeBack(BackCallback(1)))
    }

}
