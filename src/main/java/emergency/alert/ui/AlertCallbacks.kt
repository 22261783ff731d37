package emergency.alert.ui

/** Where the emergency alert leads: a tap on it opens the alerts it shows. */
interface AlertCallbacks {
    fun openAlerts(alerts: List<*>)
}
