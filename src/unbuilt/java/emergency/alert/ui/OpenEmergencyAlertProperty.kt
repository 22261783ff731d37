package emergency.alert.ui

import clicks.ButtonClickObservable
import reactive.Observable

internal object OpenEmergencyAlertProperty : (EmergencyAlertView) -> Observable {
  override fun invoke(view: EmergencyAlertView): Observable {
    // The cast assumes an EmergencyAlertViewHolder. Any other view type throws ClassCastException.
    return ButtonClickObservable.create((view as EmergencyAlertViewHolder).view)
  }
}
