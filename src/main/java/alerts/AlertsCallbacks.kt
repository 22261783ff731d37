package alerts

/** Where the alert list card leads: closing it goes back. */
interface AlertsCallbacks {
    fun goBack()
}
