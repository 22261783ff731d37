package app.alerts

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Maybe
import network.NetworkMonitor
import io.reactivex.Scheduler as WorkScheduler
import app.metro.scheme2.SchemeEntry

class SchemeComponent(
    scheme: SchemeEntry,
    val networkConnectivity: NetworkMonitor,
    val mainThreadScheduler: WorkScheduler,
    val computationScheduler: WorkScheduler
) {
    /**
     * The scheme callable runs on the main thread scheduler, and its result is cached.
     */
    val schemeStatus = Maybe.fromCallable(SchemeCallable(scheme, 0))
            .subscribeOn(mainThreadScheduler).cache()

    /** The scheme's alerts manager under the name its readers use (emergency.alert.ui.EmergencyAlertsProperty). */
    val alertSource get() = schemeStatus

    /**
     * Seeded with Unit as its initial value.
     */
    val defaultAlerts: BehaviorRelay<Unit> = BehaviorRelay.createDefault(Unit)
}
