/*
 * Emits clicks on an alert holder's root view; any other EmergencyAlertView fails the cast.
 */
package emergency.alert.ui

import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable

internal object OpenEmergencyAlertProperty : (EmergencyAlertView) -> Observable<Any> {
  override fun invoke(view: EmergencyAlertView): Observable<Any> {
    return RxView.clicks((view as EmergencyAlertViewHolder).view)
  }
}
