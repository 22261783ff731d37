package app.map

import app.parcel.GeoObject2
import java.util.Locale

/** Writes a point as the ad events send it: "lat,lon". */
class PointFormatter {
    fun format(point: GeoObject2): String = String.format(Locale.ROOT, "%f,%f", point.lat, point.lon)
}
