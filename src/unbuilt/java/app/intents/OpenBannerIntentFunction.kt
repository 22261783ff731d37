package app.intents

import app.clicks.ButtonClickObservable
import app.functional.UnaryFunction

object OpenBannerIntentFunction : UnaryFunction {
    /**
     * Listens to the banner view itself; closeView is handled by CloseBannerIntentFunction.
     */
    override fun invoke(p1: Any?): Any = ButtonClickObservable.clicks((p1 as ShowcaseViewHolder).showcaseBanner.bannerView)
}
