package app.scheme.ui

import updatebar.ServiceSession
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable

/**
 * Hands the cancel dialog's accept button to RxView.clicks. Receiver must be a ServiceSession.
 */
object AcceptCancelIntentFunction : (Any?) -> Observable<Any> {

    override operator fun invoke(receiver: Any?) = RxView.clicks((receiver as ServiceSession).cancelButtons.acceptButton)

}
