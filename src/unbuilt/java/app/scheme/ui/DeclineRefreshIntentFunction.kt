package app.scheme.ui

/**
 * Hands the refresh dialog's decline button to Eb.a_2.E. Receiver must be a ServiceSession.
 */
object DeclineRefreshIntentFunction : (Any?) -> Any? {

    override operator fun invoke(receiver: Any?) = Eb.a_2.E((receiver as ServiceSession).dialogButtons.declineButton)

}
