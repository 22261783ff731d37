/*
 * Turns ad placemark models into map placemarks, one per model, in input order. Each model's
 * bitmap becomes the icon image. Its ad's placemark location goes through WorldPointNative to get
 * the x and y for the icon's Point.
 */
package app.map.placemark

import app.mapobjects.MapPlacemark
import app.mapobjects.PlacemarkIcon
import app.mapobjects.PlacemarkStyle
import app.parcel.WorldPointNative
import com.yandex.metrokit.geometry.Point
import com.yandex.metrokit.scheme_window.surface.PlacemarkSurfaceObject
import com.yandex.runtime.image.ImageProvider
import app.lambdas.AdPlacemarkModel

internal object PlacemarkMapper {

    fun toPlacemarks(models: ArrayList<AdPlacemarkModel>): ArrayList<MapPlacemark> {
        // A new ArrayList is built, so an empty input gives an empty list.
        return models.map { m ->
            val image = ImageProvider.fromBitmap(m.bitmap)

            val location = m.ad.native.placemarkInfo.location
            // The location is wrapped here only to read x and y for the metrokit Point.
            val worldPoint =  WorldPointNative(location)
            val point = Point(worldPoint.x, worldPoint.y)

            val icon = PlacemarkIcon(image, point, 5f)
            val style = PlacemarkStyle(icon, PlacemarkSurfaceObject.ScaleMode.ZOOM_LEVEL)

            // Each placemark keeps its source model next to its style.
            MapPlacemark(m, style)
        }.toCollection(ArrayList())
    }

}
