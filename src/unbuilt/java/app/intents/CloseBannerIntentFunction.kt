package app.intents

import app.clicks.ButtonClickObservable
import app.functional.UnaryFunction

object CloseBannerIntentFunction : UnaryFunction {
    /**
     * Listens to the close view only, not to taps on the banner body.
     */
    override fun invoke(p1: Any?): Any = ButtonClickObservable.clicks((p1 as ShowcaseViewHolder).showcaseBanner.closeView)
}
