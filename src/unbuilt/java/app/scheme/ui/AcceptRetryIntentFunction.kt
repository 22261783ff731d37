package app.scheme.ui

/**
 * Hands the retry dialog's accept button to Eb.a_2.E. Receiver must be a ServiceSession.
 */
object AcceptRetryIntentFunction : (Any?) -> Any? {

    override operator fun invoke(receiver: Any?) = Eb.a_2.E((receiver as ServiceSession).retryButtons.acceptButton)

}
