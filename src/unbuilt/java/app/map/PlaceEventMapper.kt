package app.map

import advert.MapKitAd
import geo.GeoObject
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
    val placeInfo = ad.placeInfo
    // Without place info, only the user coordinates are sent, and only when known.
    if (placeInfo != null) {
        map["PlaceId"] = placeInfo.placeId
        // Depends on PlaceShowScreen declaration order. Any other ordinal throws.
        map["place_show"] = when (screen.ordinal) {
            0 -> "route-screen"
            1 -> "main-screen"
            else -> throw NoWhenBranchMatchedException()
        }
        val logInfo = placeInfo.logInfo
        if (logInfo != null) {
            map["LogInfo"] = logInfo
        }
        val coordinates = placeInfo.coordinates
        if (coordinates != null) {
            map["PlaceCoordinates"] = formatter.format(coordinates)
        }
        // Always sent whenever place info exists, unlike the optional fields above.
        map["PretendentsCount"] = placeInfo.pretendentsCount
    }
    return map
  }
}
