package app.tasks

import viewevents.ButtonClickObservable

/**
 * Emits show promo code button clicks; the view must be PromoDetailsActions.
 */
object ShowPromoCodeIntentReference : (PromoDetailsView) -> Any {

    override fun invoke(view: PromoDetailsView): Any {
        val actions = view as PromoDetailsActions
        return ButtonClickObservable.clicks(actions.showPromoCodeButton)
    }
}
