/*
 * Builds the analytics parameter map for an ad place from an optional user location and the ad's
 * metrics info. LinkedHashMap keeps the keys in insertion order. If there is no metrics info, only
 * UserCoordinates is set, or the map stays empty.
 */
package app.map

import advert.MapKitAd
import app.parcel.GeoObject2 as GeoObject
import com.gojuno.koptional.Optional

class PlaceEventMapper(
    val formatter: PointFormatter,
    val ad: MapKitAd,
    val screen: PlaceShowScreen,
): (Any?) -> Any? {
  override fun invoke(arg: Any?): Any? {
    val userPoint = (arg as Optional<*>).toNullable() as GeoObject?
    val map = LinkedHashMap<String, Any?>()
    if (userPoint != null) {
        map["UserCoordinates"] = formatter.format(userPoint)
    }
    val placeInfo = ad.metricsInfo
    if (placeInfo != null) {
        map["PlaceId"] = placeInfo.placeId
        // Goes by declaration order: the first PlaceShowScreen constant is the route screen and
        // the second is the main screen. Any further constant throws.
        map["place_show"] = when (screen.ordinal) {
            0 -> "route-screen"
            1 -> "main-screen"
            else -> throw NoWhenBranchMatchedException()
        }
        val logInfo = placeInfo.logInfo
        if (logInfo != null) {
            map["LogInfo"] = logInfo
        }
        val coordinates = placeInfo.placeLocation
        if (coordinates != null) {
            map["PlaceCoordinates"] = formatter.format(coordinates)
        }
        map["PretendentsCount"] = placeInfo.applicantsCount
    }
    return map
  }
}
