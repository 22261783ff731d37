package routing

import com.yandex.mapkit.transport.taxi.TaxiManager
import io.reactivex.Scheduler

/**
 * Written (in no file; app.events.DispatchTask's taxi ride info request reads it): the map kit's taxi
 * service, and the scheduler its requests run on (SwitchLambda 25).
 */
class TaxiRouterHolder(val taxiManager: TaxiManager, val scheduler: Scheduler)
