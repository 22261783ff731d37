/*
 * Turns a promo details view into the stream of clicks on its close button.
 */
package app.tasks

import com.jakewharton.rxbinding2.view.RxView

object CloseIntentReference : (PromoDetailsView) -> Any {

    override fun invoke(view: PromoDetailsView): Any {
        val actions = view as PromoDetailsActions
        return RxView.clicks(actions.closeButton)
    }
}
