package route.ad.overtop

import app.view.clicks.ButtonClickObservable
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to adDisclaimerClick; invoke emits clicks on layout.clickableDisclaimerPart.
 */
internal object AdDisclaimerClickReference : FunctionReferenceImpl(
        1,
        OverTopBannerRenderer::class.java,
        "adDisclaimerClick",
        "adDisclaimerClick()Lio/reactivex/Observable;",
        0
), (Any?) -> Any? {
    /**
     * The argument must be an OverTopBannerRenderer, or the cast throws.
     */
    override fun invoke(renderer: Any?): Any? = ButtonClickObservable.clicksOf((renderer as OverTopBannerRenderer).run {
        layout.clickableDisclaimerPart
    })
}
