package app.driving.summary

import com.yandex.mapkit.directions.driving.DrivingOptions
import com.yandex.mapkit.directions.driving.DrivingRouter
import com.yandex.mapkit.directions.driving.VehicleOptions

/**
 * Written (in no file; app.events.DispatchTask's driving summary request reads it): the map kit's
 * driving router with the options and vehicle its requests go with.
 */
class DrivingRouterHolder(
    val drivingRouter: DrivingRouter,
    val drivingOptions: DrivingOptions,
    val vehicleOptions: VehicleOptions,
)
