// Mode 0 of app.alerts.AlertsFactory (the alerts again at each regained network connection), which
// nothing in the program creates (only EmergencyAlertsProperty's AlertsFactory(component, 1) is
// made). R8 merged its body into the class; this stays out of the build (README, "Files out of the
// build"). Its dependencies are the older scheme component app/alerts/SchemeComponent.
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

internal fun uncreatedAlerts(dependencies: SchemeComponent, mode: Int, manager: SchemeAlertsManager): Any? {
        return when (mode) {
            0 -> {
                val networkState = dependencies.networkConnectivity.getNetworkState()
                val stateMapper = FunctionBridge(12, SchemeMapperFunction(5))
                val filtered = FilteredSource(networkState, stateMapper, 0)
                val flattened = FlatMapSource(filtered, 2)
                val alertsSwitch = FunctionBridge(13, v_2(dependencies, 15, manager))
                ChooserWrapperLambda(flattened, alertsSwitch, 1)
            }
            else -> throw IllegalArgumentException("No alerts of mode $mode")
        }
}
