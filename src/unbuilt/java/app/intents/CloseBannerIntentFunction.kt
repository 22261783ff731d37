package app.intents

import app.clicks.ButtonClickObservable
import kotlin.jvm.functions.Function1
object CloseBannerIntentFunction : Function1<Any?, Any?> {
    /**
     * Listens to the close view only, not to taps on the banner body.
     */
    override fun invoke(p1: Any?): Any = ButtonClickObservable.clicks((p1 as ShowcaseViewHolder).showcaseBanner.closeView)
}
