package route.ad.overtop

import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.FunctionReferenceImpl
import io.reactivex.schedulers.Schedulers
import com.jakewharton.rxbinding2.view.RxView

/**
 * Function reference to OverTopBannerRenderer.clicks, used as an intent key. Invoking it wraps the
 * renderer layout's clicks in throttleFirst with a 500 ms window.
 */
class ClicksThrottle(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags),
    (OverTopBannerRenderer) -> Any? {

    // Banner clicks, rate limited to one per 500 ms
    override fun invoke(renderer: OverTopBannerRenderer): Any? {
        return RxView.clicks(renderer.layout).throttleFirst(500L, TimeUnit.MILLISECONDS, Schedulers.computation())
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
