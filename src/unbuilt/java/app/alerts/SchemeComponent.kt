package app.alerts

import app.maybe.CachedResult
import app.maybe.CallableSource
import network.NetworkMonitor
import app.reactive.WorkScheduler
import app.metro.scheme2.SchemeEntry
import app.subject.StateSubject

class SchemeComponent(
    scheme: SchemeEntry,
    val networkConnectivity: NetworkMonitor,
    val mainThreadScheduler: WorkScheduler,
    val computationScheduler: WorkScheduler
) {
    /**
     * The scheme callable runs on the main thread scheduler, and its result is wrapped in a
     * CachedResult.
     */
    val schemeStatus = CachedResult(
        CallableSource(SchemeCallable(scheme, 0))
            .executeOn(mainThreadScheduler)
    )

    /**
     * Seeded with Unit as its initial value.
     */
    val defaultAlerts = StateSubject.withValue(Unit)
}
