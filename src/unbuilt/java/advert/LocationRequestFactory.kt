package advert

import app.functional.TernaryFunction
import app.parcel.GeoObject2
import geo.LocationPoint
import unsigned.ValueTriple

/**
 * Packs the three arguments into a ValueTriple in the order mapId, scheme location, user location.
 */
class LocationRequestFactory : TernaryFunction<String, GeoObject2, LocationPoint, ValueTriple<String, GeoObject2, LocationPoint>> {
    override fun invoke(mapId: String, schemeLocationPoint: GeoObject2, userLocationPoint: LocationPoint) =
        ValueTriple(mapId, schemeLocationPoint, userLocationPoint)
}
