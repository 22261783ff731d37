package app.route.links

import app.R
import app.external.RouteType

/** The maps app's link that builds a route of this type (start and destination coordinates). */
fun RouteType.deeplinkRes(): Int = when (this) {
    RouteType.PUBLIC -> R.string.external_maps_deeplink_public_transport
    RouteType.PEDESTRIAN -> R.string.external_maps_deeplink_pedestrian
    RouteType.CAR -> R.string.external_maps_deeplink_car
}
