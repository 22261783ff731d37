/*
 * Takes an OverTopBannerRenderer as a one-argument function and returns an RxView click Observable
 * for its layout's close icon.
 */
package route.ad.overtop

import com.jakewharton.rxbinding2.view.RxView
import kotlin.jvm.internal.FunctionReferenceImpl

internal object CloseRequestsReference : FunctionReferenceImpl(
        1,
        OverTopBannerRenderer::class.java,
        "closeRequests",
        "closeRequests()Lio/reactivex/Observable;",
        0
), (Any?) -> Any? {
    override fun invoke(renderer: Any?): Any? = RxView.clicks(
            (renderer as OverTopBannerRenderer).run { layout.closeIcon }
    )
}
