package advert

import app.parcel.GeoObject2
import com.yandex.mapkit.geometry.Point as LocationPoint
import kotlin.Triple
/**
 * Packs the three arguments into a Triple<*, *, *> in the order mapId, scheme location, user location.
 */
class LocationRequestFactory : (String, GeoObject2, LocationPoint) -> Triple<String, GeoObject2, LocationPoint> {
    override fun invoke(mapId: String, schemeLocationPoint: GeoObject2, userLocationPoint: LocationPoint) =
        Triple(mapId, schemeLocationPoint, userLocationPoint)
}
