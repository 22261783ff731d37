package app.intents

import app.clicks.ButtonClickObservable
import kotlin.jvm.functions.Function1
object OpenPromoFeedIntentFunction : Function1<Any?, Any?> {
    /**
     * Listens on the promo view's root, so a tap anywhere inside counts.
     */
    override fun invoke(p1: Any?): Any = ButtonClickObservable.clicks((p1 as ShowcaseViewHolder).promoView.root)
}
