package app.scheme.ui

import updatebar.ServiceSession
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable

/**
 * Hands the progress view to RxView.clicks, so touches become intents. Receiver must be a
 * ServiceSession.
 */
object TouchProgressIntentFunction : (Any?) -> Observable<Any> {

    override operator fun invoke(receiver: Any?) = RxView.clicks((receiver as ServiceSession).progress.view)

}
