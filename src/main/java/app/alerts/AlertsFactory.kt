package app.alerts

import com.yandex.metrokit.scheme.alert.Alert
import com.yandex.metrokit.scheme_manager.SchemeAlertsManager
import com.yandex.passport.sloth.url.SchemeMapperFunction

/**
 * Maps a SchemeAlertsManager to a stream of its emergency alerts: each value of the scheme
 * component's defaultAlerts reads them again (mode 1, the one the program makes), or each regained
 * network connection reads them again (mode 0).
 */
class AlertsFactory(val dependencies: SchemeComponent, val mode: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        // Any input that is not a SchemeAlertsManager throws ClassCastException.
        val manager = o as SchemeAlertsManager
        return when (mode) {
            0 -> {
                // The alerts again at each regained network connection.
                val networkState = dependencies.networkConnectivity.getNetworkState()
                val stateMapper = SchemeMapperFunction(5)
                networkState.map { stateMapper(it) as Boolean }
                    .distinctUntilChanged()
                    .filter { it }
                    .switchMap { AlertsFactory(dependencies, 1).invoke(manager) as io.reactivex.Observable<*> }
            }
            1 -> {
                // The alerts are read from the manager on the main scheduler, then moved to the
                // computation scheduler before the final mapping.
                val onMain = dependencies.defaultAlerts.observeOn(dependencies.mainThreadScheduler)
                val onComputation = onMain.map<List<Alert>> { manager.emergencyAlerts }
                    .observeOn(dependencies.computationScheduler)
                val resultMapper = SchemeMapperFunction(4)
                onComputation.map { resultMapper(it) }
            }
            else -> throw IllegalArgumentException("No alerts of mode $mode")
        }
    }
}
