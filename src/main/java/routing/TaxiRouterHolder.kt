package routing

import com.yandex.mapkit.transport.taxi.TaxiManager
import io.reactivex.Scheduler

/**
 * The map kit's taxi service, and the scheduler its requests run on (SwitchLambda 25).
 * `app.events.DispatchTask`'s taxi ride info request reads it.
 */
class TaxiRouterHolder(val taxiManager: TaxiManager, val scheduler: Scheduler)
