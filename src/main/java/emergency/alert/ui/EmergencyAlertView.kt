package emergency.alert.ui

import app.dispatch4.Binder2

/** The emergency alert on the scheme, drawn from its state (the presenter base binds it). */
interface EmergencyAlertView : Binder2<EmergencyAlertState> {
    override fun render(o: EmergencyAlertState)
}
