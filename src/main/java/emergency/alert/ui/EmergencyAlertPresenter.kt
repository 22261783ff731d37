package emergency.alert.ui

import app.settings.SwitchFunction2 as PresenterCallback
import com.yandex.passport.sloth.command.o_2
import com.yandex.passport.sloth.url.SchemeMapperFunction as b_2
import io.reactivex.internal.functions.Functions
import handlers.PresenterHandler
import app.alerts.SchemeComponent
import app.dispatch4.BasePresenter
import app.dispatch4.ObjectWrapper
import app.routing.overlay.EmergencyAlertProxy as AlertUpdater
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.internal.operators.observable.ObservableDoOnEach
import app.scheme2.PreferredSchemeComponentProvider
import app.scheme2.SchemeCallbackAdapter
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
    val componentMapper = SchemeCallbackAdapter(14, b_2(28))
    val components = schemeComponentProvider.schemeState
    val filteredComponents: Observable<Any> = components.map(componentMapper)
    val alertsProperty = EmergencyAlertsProperty
    // switchMap drops the previous component's alert stream when a new component arrives.
    alerts = filteredComponents.switchMap { alertsProperty(it as SchemeComponent) as Observable<Any?> }
    // alertsSource and touchEvents are built once here and attached on each render.
    // Each alert list is reduced into the state (the merged reducer's kind 13). The alerts arrive on
    // the computation scheduler (AlertsFactory 1); the state is set on the main thread, where the
    // views render it.
    alertsSource = alerts.observeOn(AndroidSchedulers.mainThread()).doOnNext { list -> updateState { PresenterCallback(13, this)(it, list) as EmergencyAlertState } }
    val touchHandler = ObjectWrapper(0, PresenterHandler(28, this))
    val emptyConsumer = Functions.emptyConsumer<Any?>()
    val emptyAction = Functions.EMPTY_ACTION
    val touches = schemeTouchUseCase.touches
    touchEvents = ObservableDoOnEach(touches, touchHandler, emptyConsumer, emptyAction, emptyAction)
  }

  /**
   * The sink holds every subscription made here. Click and state chains are built per render and
   * added. The prebuilt sources are attached.
   */
  @Suppress("UNCHECKED_CAST")
  override fun bind(sink: BindScope) {
    val clicks = intent(OpenEmergencyAlertProperty)
    // Kind 0 turns each click into a fresh pass over the current alerts.
    val openAlert = SchemeCallbackAdapter(15, EmergencyAlertMapper(this, 0))
    sink.add(clicks.switchMapCompletable(openAlert as Function<Any?, CompletableSource>))
    sink.add(alertsSource)
    sink.add(touchEvents)
    // Each state is mapped to an overlay update by a kind 1 mapper.
    val states = state
    val stateUpdater = SchemeCallbackAdapter(16, EmergencyAlertMapper(this, 1))
    sink.add(states.switchMapCompletable(stateUpdater as Function<Any?, CompletableSource>))
  }
}
