package app.scheme.ui

/**
 * Hands the progress view to Eb.a_2.E, so touches become intents. Receiver must be a
 * ServiceSession.
 */
object TouchProgressIntentFunction : (Any?) -> Any? {

    override operator fun invoke(receiver: Any?) = Eb.a_2.E((receiver as ServiceSession).progress.view)

}
