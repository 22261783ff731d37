package app.scheme.ui

/**
 * Hands the retry dialog's decline button to Eb.a_2.E. Receiver must be a ServiceSession.
 */
object DeclineRetryIntentFunction : (Any?) -> Any? {

    override operator fun invoke(receiver: Any?) = Eb.a_2.E((receiver as ServiceSession).retryButtons.declineButton)

}
