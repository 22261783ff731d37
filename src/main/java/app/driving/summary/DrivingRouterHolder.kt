package app.driving.summary

import com.yandex.mapkit.directions.driving.DrivingOptions
import com.yandex.mapkit.directions.driving.DrivingRouter
import com.yandex.mapkit.directions.driving.VehicleOptions
import io.reactivex.Scheduler

/**
 * The map kit's driving router with the options and vehicle its requests go with, and the scheduler
 * they run on (the route screens' taxi route, RoutingFunction 2). `app.events.DispatchTask`'s driving
 * summary request reads it.
 */
class DrivingRouterHolder(
    val drivingRouter: DrivingRouter,
    val drivingOptions: DrivingOptions,
    val vehicleOptions: VehicleOptions,
    val scheduler: Scheduler,
)
