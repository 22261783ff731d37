package routing

import com.yandex.mapkit.transport.taxi.TaxiManager

/** Written (in no file; app.events.DispatchTask's taxi ride info request reads it): the map kit's taxi service. */
class TaxiRouterHolder(val taxiManager: TaxiManager)
