package advert

import kotlin.jvm.functions.Function3
import app.parcel.GeoObject2
import geo.LocationPoint
import kotlin.Triple
/**
 * Packs the three arguments into a Triple<*, *, *> in the order mapId, scheme location, user location.
 */
class LocationRequestFactory : Function3<String, GeoObject2, LocationPoint, Triple<String, GeoObject2, LocationPoint>> {
    override fun invoke(mapId: String, schemeLocationPoint: GeoObject2, userLocationPoint: LocationPoint) =
        Triple(mapId, schemeLocationPoint, userLocationPoint)
}
