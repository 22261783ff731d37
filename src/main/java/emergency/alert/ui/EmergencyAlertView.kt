package emergency.alert.ui

/** The emergency alert on the scheme, drawn from its state. */
interface EmergencyAlertView {
    fun render(o: EmergencyAlertState)
}
