package app.intents

import app.clicks.ButtonClickObservable
import kotlin.jvm.functions.Function1
object OpenBannerIntentFunction : Function1<Any?, Any?> {
    /**
     * Listens to the banner view itself; closeView is handled by CloseBannerIntentFunction.
     */
    override fun invoke(p1: Any?): Any = ButtonClickObservable.clicks((p1 as ShowcaseViewHolder).showcaseBanner.bannerView)
}
