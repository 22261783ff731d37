package ads

import app.parcel.GeoPointData
import com.yandex.mapkit.geometry.Point
import io.reactivex.functions.Function

/**
 * The collected ads become the placemarks along the route's station points, none while the ads are
 * not shown (a guess from the names: no file shows the placemarks). R8's placemark action;
 * SwitchLambda 0 makes kind 0.
 */
internal class AdPlacemarkAction(
    val interactor: AdInteractor,
    val kind: Int,
    val stationsPoint: List<Point>?,
) : Function<Triple<List<Any>, Boolean, GeoPointData?>, AdPlacemarks> {
    override fun apply(collected: Triple<List<Any>, Boolean, GeoPointData?>): AdPlacemarks = when (kind) {
        0 -> AdPlacemarks(if (collected.second) collected.first else emptyList(), stationsPoint, collected.third)
        else -> throw IllegalArgumentException("No placemark action of kind $kind")
    }
}

/** The ads to place, the route's station points (null with no route) and the user's last known place. */
internal data class AdPlacemarks(val ads: List<Any>, val stationsPoint: List<Point>?, val place: GeoPointData?)
