/*
 * Turns a promo details view into the clicks on its show-promo-code button; the view must also
 * implement PromoDetailsActions.
 */
package app.tasks

import com.jakewharton.rxbinding2.view.RxView

object ShowPromoCodeIntentReference : (PromoDetailsView) -> Any {

    override fun invoke(view: PromoDetailsView): Any {
        val actions = view as PromoDetailsActions
        return RxView.clicks(actions.showPromoCodeButton)
    }
}
