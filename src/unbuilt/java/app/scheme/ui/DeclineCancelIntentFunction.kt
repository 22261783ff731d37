package app.scheme.ui

/**
 * Hands the cancel dialog's decline button to Eb.a_2.E. Receiver must be a ServiceSession.
 */
object DeclineCancelIntentFunction : (Any?) -> Any? {

    override operator fun invoke(receiver: Any?) = Eb.a_2.E((receiver as ServiceSession).cancelButtons.declineButton)

}
