/*
 * Chooses which ad placemarks to show at a given zoom level, and with which bitmap, from a fixed
 * map of items to their bitmaps.
 */
package app.scheme5

import com.yandex.metrokit.scheme_window.surface.ZoomLevel
import app.ads.scheme.AdPlacemarkItem
import app.lambdas.AdBitmaps
import app.lambdas.AdPlacemarkModel

class ZoomBitmapMapper(
    private val bitmaps: Map<AdPlacemarkItem, AdBitmaps>
) : (ZoomLevel) -> List<AdPlacemarkModel> {

    // Large icons from zoom 4, small icons (where present) from zoom 2, nothing below
    override fun invoke(zoomLevel: ZoomLevel): List<AdPlacemarkModel> = when {
        zoomLevel.value >= 4.0f -> bitmaps.map { (item, bitmap) ->
            AdPlacemarkModel(bitmap.zoom4Bitmap, item, true)
        }

        // For example, zoom 3.0 skips the first branch and keeps only items that have a
        // zoom2Bitmap, each marked false; zoom 4.0 keeps every item, each marked true.
        zoomLevel.value >= 2.0f -> bitmaps.mapNotNull { (item, bitmap) ->
            bitmap.zoom2Bitmap?.let { AdPlacemarkModel(it, item, false) }
        }

        else -> emptyList()
    }
}
