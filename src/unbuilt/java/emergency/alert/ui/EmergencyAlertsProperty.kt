package emergency.alert.ui

import app.alerts.AlertsFactory
import app.di3.SchemeHolder as SchemeComponent
import maybes.MappedMaybe
import routedetails.FunctionAdapter

internal object EmergencyAlertsProperty : (SchemeComponent) -> MappedMaybe {
  /**
   * The alert source is mapped through a factory built from the same component.
   */
  override fun invoke(component: SchemeComponent): MappedMaybe {
    val factory = AlertsFactory(component, 1)
    val adapter = FunctionAdapter(11, factory)
    val source = component.alertSource
    return MappedMaybe(source, 2, adapter)
  }
}
