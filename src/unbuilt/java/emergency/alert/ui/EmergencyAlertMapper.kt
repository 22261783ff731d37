package emergency.alert.ui

import actions.EmptyState
import actions.LazyAction
import chains.ChainedSource
import events.ClickEvent
import app.dispatch4.DeferredAction
import operators.FlatMapSource
import app.routing.overlay.EmergencyState as OverlayState
import io.reactivex.CompletableSource
import app.scheme2.SchemeCallbackAdapter

/**
 * Kind 0 maps a click to the alerts source, kind 1 maps a state to an overlay update,
 * any other kind maps a list of alerts to an action.
 */
internal class EmergencyAlertMapper(
  private val presenter: EmergencyAlertPresenter,
  private val kind: Int,
) : (Any) -> Any {
  override fun invoke(o: Any): Any {
    when (kind) {
      // A click starts a new flat-mapped pass over the presenter's alerts. Each list goes to a
      // kind 2 mapper, which takes the else branch below.
      0 -> {
        o as ClickEvent
        val alerts = presenter.alerts
        val source = FlatMapSource(alerts, 2)
        val mapper = EmergencyAlertMapper(presenter, 2)
        val adapter = SchemeCallbackAdapter(17, mapper)
        return ChainedSource(source, adapter, 1)
      }
      1 -> {
        val state = o as EmergencyAlertState
        // There is no else branch, so these must be the only state subtypes. A new subtype has to
        // be mapped here.
        val overlayState = when (state) {
          is AbsentState -> OverlayState.NOT_ACTIVE
          is VisibleState -> when (state.visibility) {
            ContentVisibility.EXPANDED -> OverlayState.EMERGENCY_EXPANDED
            ContentVisibility.COLLAPSED -> OverlayState.EMERGENCY_COLLAPSED
          }
        }
        val updater = presenter.emergencyAlertUpdater
        val action = DeferredAction(updater, 29, overlayState)
        return LazyAction(3, action)
      }
      else -> {
        val alerts = o as List<*>
        val result: CompletableSource
        // An empty list yields EmptyState and dispatches no action to the presenter.
        if (alerts.isEmpty()) {
          result = EmptyState
        } else {
          val action = DeferredAction(presenter, 27, alerts)
          result = LazyAction(3, action)
        }
        return result
      }
    }
  }
}
