package route.ad.overtop

import bb.N0_2
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.FunctionReferenceImpl
import io.reactivex.internal.functions.ObjectHelper
import com.jakewharton.rxbinding2.view.RxView

/**
 * Function reference to OverTopBannerRenderer.clicks, used as an intent key. Invoking it wraps the
 * renderer layout's clicks in N0_2 with a 500 ms window.
 */
class ClicksThrottle(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags),
    (OverTopBannerRenderer) -> Any? {

    // Banner clicks, rate limited to one per 500 ms
    override fun invoke(renderer: OverTopBannerRenderer): Any? {
        val clicks = RxView.clicks(renderer.layout)
        val unit = TimeUnit.MILLISECONDS
        val scheduler = nb.e_2.b
        // Both arguments are checked, each with its own message, before N0_2 is built.
        ObjectHelper.requireNonNull(unit, "unit is null")
        ObjectHelper.requireNonNull(scheduler, "scheduler is null")
        return N0_2(clicks, 500L, unit, scheduler, 0)
    }

    companion object {

        /**
         * One shared reference, exposed as a static field.
         */
        @JvmField
        val clicksReference = ClicksThrottle(
            1,
            OverTopBannerRenderer::class.java,
            "clicks",
            "clicks()Lio/reactivex/Observable;",
            0
        )
    }

}
