package emergency.alert.ui

import app.settings.SwitchFunction2
import chains.ChainedSource
import com.yandex.passport.sloth.command.o_2
import com.yandex.passport.sloth.url.SchemeMapperFunction
import com.yandex.pulse.mvi.i_2
import io.reactivex.internal.functions.Functions
import handlers.PresenterHandler
import app.dispatch4.BasePresenter
import app.dispatch4.ObjectWrapper
import operators.CombinedSource
import operators.MappedFlow
import operators.MappedSource
import app.routing.overlay.EmergencyAlertProxy as AlertUpdater
import io.reactivex.Observable
import app.scheme2.PreferredSchemeComponentProvider
import app.scheme2.SchemeCallbackAdapter
import app.binding.BindScope
import touch.SchemeTouchUseCase
import touches.ObservableSource

internal class EmergencyAlertPresenter(
  schemeTouchUseCase: SchemeTouchUseCase,
  schemeComponentProvider: PreferredSchemeComponentProvider,
  val emergencyAlertUpdater: AlertUpdater,
  val navigator: AlertCallbacks,
  val stateSource: o_2,
  // Starts from the saved state, or from the absent state when none is saved.
) : BasePresenter<EmergencyAlertState>((stateSource.c as EmergencyAlertState?) ?: AbsentState) {
  val alerts: Observable<Any?>
  val alertsSource: CombinedSource
  val touchEvents: CombinedSource

  init {
    val componentMapper = SchemeCallbackAdapter(14, SchemeMapperFunction(28))
    val components = schemeComponentProvider.components
    val filteredComponents: Observable<Any?> = MappedFlow(components, componentMapper, 4)
    val alertsProperty = EmergencyAlertsProperty
    // switchMap drops the previous component's alert stream when a new component arrives.
    alerts = filteredComponents.switchMap(i_2(21))
    // alertsSource and touchEvents are built once here and attached on each render.
    alertsSource = map(alerts, SwitchFunction2(13, this))
    val touchHandler = ObjectWrapper(0, PresenterHandler(28, this))
    val emptyConsumer = Functions.emptyConsumer<Any?>()
    val emptyAction = Functions.EMPTY_ACTION
    val touches = schemeTouchUseCase.touches
    touchEvents = CombinedSource(touches, touchHandler, emptyConsumer, emptyAction)
  }

  /**
   * The sink holds every subscription made here. Click and state chains are built per render and
   * added. The prebuilt sources are attached.
   */
  override fun bind(sink: BindScope) {
    val clicks = intent(OpenEmergencyAlertProperty)
    // Kind 0 turns each click into a fresh pass over the current alerts.
    val openAlert = SchemeCallbackAdapter(15, EmergencyAlertMapper(this, 0))
    sink.add(ChainedSource(clicks, openAlert, 1))
    sink.add(alertsSource)
    sink.add(touchEvents)
    // Each state is mapped to an overlay update by a kind 1 mapper.
    val states = state
    val stateUpdater = SchemeCallbackAdapter(16, EmergencyAlertMapper(this, 1))
    sink.add(MappedSource(states, stateUpdater))
  }
}
