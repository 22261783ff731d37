package emergency.alert.ui

import app.settings.SwitchFunction2
import com.yandex.passport.sloth.command.o_2
import app.di3.SchemeHolder
import app.dispatch4.BasePresenter
import app.dispatch4.ObjectWrapper
import app.routing.overlay.EmergencyAlertProxy as AlertUpdater
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.scheme2.PreferredSchemeComponentProvider
import app.binding.BindScope
import app.scheme.touch.SchemeTouchUseCase

internal class EmergencyAlertPresenter(
  schemeTouchUseCase: SchemeTouchUseCase,
  schemeComponentProvider: PreferredSchemeComponentProvider,
  val emergencyAlertUpdater: AlertUpdater,
  val navigator: AlertCallbacks,
  val stateSource: o_2,
  // Starts from the saved state, or from the absent state when none is saved.
) : BasePresenter<EmergencyAlertState>((stateSource.c as EmergencyAlertState?) ?: AbsentState) {
  val alerts: Observable<Any?>
  val alertsSource: Observable<Any?>
  val touchEvents: Observable<*>

  init {
    // The preferred scheme's components (each a SchemeHolder).
    val components = schemeComponentProvider.schemeState
    val alertsProperty = EmergencyAlertsProperty
    // switchMap drops the previous component's alert stream when a new component arrives.
    alerts = components.switchMap { alertsProperty(it as SchemeHolder) as Observable<Any?> }
    // alertsSource and touchEvents are built once here and attached on each render.
    // Each alert list is reduced into the state by kind 13 of the merged reducer.
    val reducer = SwitchFunction2(13, this)
    // The alerts arrive on the computation scheduler (AlertsFactory 1); the state is set on the
    // main thread, where the views render it.
    alertsSource = alerts.observeOn(AndroidSchedulers.mainThread()).doOnNext { list -> updateState { reducer(it, list) as EmergencyAlertState } }
    // A touch on the scheme collapses a shown alert.
    val touchHandler = ObjectWrapper(0, { _: Any? -> collapse() })
    val touches = schemeTouchUseCase.touches
    touchEvents = touches.doOnNext(touchHandler)
  }

  /**
   * The sink holds every subscription made here. Click and state chains are built per render and
   * added. The prebuilt sources are attached.
   */
  override fun bind(sink: BindScope) {
    val clicks = intent(OpenEmergencyAlertProperty)
    // Kind 0 turns each click into a fresh pass over the current alerts.
    val openAlert = EmergencyAlertMapper(this, 0)
    sink.add(clicks.switchMapCompletable { openAlert(it) as CompletableSource })
    sink.add(alertsSource)
    sink.add(touchEvents)
    // Each state is mapped to an overlay update by a kind 1 mapper.
    val states = state
    val stateUpdater = EmergencyAlertMapper(this, 1)
    sink.add(states.switchMapCompletable { stateUpdater(it) as CompletableSource })
  }

  private fun collapse() = updateState {
    if (it is VisibleState) VisibleState(it.content, ContentVisibility.COLLAPSED) else it
  }
}
