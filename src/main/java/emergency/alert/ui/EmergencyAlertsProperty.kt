/*
 * Maps a scheme component to its alerts stream: each value from the component's alert source is
 * turned into an observable by an adapter around an alerts factory, whose items are then emitted.
 */
package emergency.alert.ui

import app.alerts.AlertsFactory
import app.alerts.SchemeComponent
import io.reactivex.Observable
import routedetails.FunctionAdapter

internal object EmergencyAlertsProperty : (SchemeComponent) -> Observable<*> {
  override fun invoke(component: SchemeComponent): Observable<*> {
    val factory = AlertsFactory(component, 1)
    val adapter = FunctionAdapter(11, factory)
    val source = component.alertSource
    return source.flatMapObservable { adapter.apply(it) as Observable<*> }
  }
}
