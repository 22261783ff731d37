package app.scheme.ui

import updatebar.ServiceSession
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable

/**
 * Hands the refresh dialog's decline button to RxView.clicks. Receiver must be a ServiceSession.
 */
object DeclineRefreshIntentFunction : (Any?) -> Observable<Any> {

    override operator fun invoke(receiver: Any?) = RxView.clicks((receiver as ServiceSession).dialogButtons.declineButton)

}
