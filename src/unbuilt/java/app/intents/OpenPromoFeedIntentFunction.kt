package app.intents

import app.clicks.ButtonClickObservable
import app.functional.UnaryFunction

object OpenPromoFeedIntentFunction : UnaryFunction {
    /**
     * Listens on the promo view's root, so a tap anywhere inside counts.
     */
    override fun invoke(p1: Any?): Any = ButtonClickObservable.clicks((p1 as ShowcaseViewHolder).promoView.root)
}
