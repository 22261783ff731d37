/*
 * Takes an OverTopBannerRenderer as a one-argument function and returns an RxView click Observable
 * for its layout's bottom disclaimer view.
 */
package route.ad.overtop

import com.jakewharton.rxbinding2.view.RxView
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference to adDisclaimerClick; invoke emits clicks on layout.bottomDisclaimer.
 */
internal object AdDisclaimerClickReference : FunctionReferenceImpl(
        1,
        OverTopBannerRenderer::class.java,
        "adDisclaimerClick",
        "adDisclaimerClick()Lio/reactivex/Observable;",
        0
), (Any?) -> Any? {
    /**
     * The argument must be an OverTopBannerRenderer; any other value throws ClassCastException
     * before any Observable is made.
     */
    override fun invoke(renderer: Any?): Any? = RxView.clicks((renderer as OverTopBannerRenderer).run {
        layout.bottomDisclaimer
    })
}
