package app.adapters

import io.reactivex.functions.Consumer

/**
 * A Kotlin function handed to RxJava as a [Consumer]; [kind] names the place that made it. 22: the
 * settings' NFC switch's error callback (SchemeWindowActionAdapter 1, on PresenterCallback 6);
 * 6-15, 17-19: the promo details card's intent effects and handlers (PromoDetailsPresenter).
 */
class FunctionAdapter(val kind: Int, val delegate: (Any?) -> Any?) : Consumer<Any?> {
    override fun accept(t: Any?) {
        delegate(t)
    }
}
