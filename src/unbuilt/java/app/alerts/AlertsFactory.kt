package app.alerts

import app.dispatch.FunctionBridge
import app.flat.ChooserWrapperLambda
import app.streams.FilteredSource
import app.streams.FlatMapSource
import app.streams.MappedFlow
import com.yandex.metrokit.scheme_manager.SchemeAlertsManager
import com.yandex.passport.internal.ui.bouncer.roundabout.l_2
import com.yandex.passport.internal.ui.bouncer.roundabout.v_2
import com.yandex.passport.sloth.url.SchemeMapperFunction

/**
 * Maps a SchemeAlertsManager to an alerts stream. Mode 0 derives it from network state, and any
 * other mode derives it from defaultAlerts.
 */
class AlertsFactory(val dependencies: SchemeComponent, val mode: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        // Any input that is not a SchemeAlertsManager throws ClassCastException.
        val manager = o as SchemeAlertsManager
        return when (mode) {
            0 -> {
                val networkState = dependencies.networkConnectivity.getNetworkState()
                val stateMapper = FunctionBridge(12, SchemeMapperFunction(5))
                val filtered = FilteredSource(networkState, stateMapper, 0)
                val flattened = FlatMapSource(filtered, 2)
                val alertsSwitch = FunctionBridge(13, v_2(dependencies, 15, manager))
                ChooserWrapperLambda(flattened, alertsSwitch, 1)
            }
            else -> {
                // Default alerts are bound to the manager on the main scheduler, then moved to the
                // computation scheduler before the final mapping.
                val onMain = dependencies.defaultAlerts.scheduleOn(dependencies.mainThreadScheduler)
                val binder = FunctionBridge(8, l_2(19, manager))
                val onComputation = MappedFlow(onMain, binder, 4).scheduleOn(dependencies.computationScheduler)
                val resultMapper = FunctionBridge(9, SchemeMapperFunction(4))
                MappedFlow(onComputation, resultMapper, 4)
            }
        }
    }
}
