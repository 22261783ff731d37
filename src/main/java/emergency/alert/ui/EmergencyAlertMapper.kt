package emergency.alert.ui

import app.dispatch4.DeferredAction
import app.routing.overlay.EmergencyState as OverlayState
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import app.scheme2.SchemeCallbackAdapter

/**
 * Kind 0 maps a click to the alerts source, kind 1 maps a state to an overlay update,
 * any other kind maps a list of alerts to an action.
 */
internal class EmergencyAlertMapper(
  private val presenter: EmergencyAlertPresenter,
  private val kind: Int,
) : (Any) -> Any {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(o: Any): Any {
    when (kind) {
      // A click starts a new flat-mapped pass over the presenter's alerts. Each list goes to a
      // kind 2 mapper, which takes the else branch below.
      0 -> {
        val alerts = presenter.alerts
        val source = alerts.firstElement()
        val mapper = EmergencyAlertMapper(presenter, 2)
        val adapter = SchemeCallbackAdapter(17, mapper)
        return source.flatMapCompletable(adapter as Function<Any?, CompletableSource>)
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
        return Completable.fromAction(action)
      }
      else -> {
        val alerts = o as List<*>
        val result: CompletableSource
        // An empty list completes at once and dispatches no action to the presenter.
        if (alerts.isEmpty()) {
          result = Completable.complete()
        } else {
          val action = DeferredAction(presenter, 27, alerts)
          result = Completable.fromAction(action)
        }
        return result
      }
    }
  }
}
