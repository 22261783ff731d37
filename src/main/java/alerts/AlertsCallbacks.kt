package alerts

/** Where the alert list card leads: closing it goes back; an event row's link opens its page. */
interface AlertsCallbacks {
    fun goBack()
    fun openUrl(url: String)
}
