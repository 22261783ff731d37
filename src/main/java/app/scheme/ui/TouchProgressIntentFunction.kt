package app.scheme.ui

import updatebar.ServiceSession
import com.jakewharton.rxbinding2.view.RxView

/**
 * Hands the progress view to RxView.clicks, so touches become intents. Receiver must be a
 * ServiceSession.
 */
object TouchProgressIntentFunction : (Any?) -> Any? {

    override operator fun invoke(receiver: Any?) = RxView.clicks((receiver as ServiceSession).progress.view)

}
