package app.lambdas

import android.graphics.Bitmap
import app.ads.scheme.AdPlacemarkItem
import com.yandex.metrokit.scheme_window.surface.SurfaceObjectUserPayload

/**
 * An ad placemark as the scheme draws it: the icon for the current zoom, its ad, and whether the
 * icon is the large one (zoom 4 and above) or the small one (zoom 2 to 4). It is its placemark's
 * payload, so a tap on the placemark names the ad.
 */
data class AdPlacemarkModel(val bitmap: Bitmap, val ad: AdPlacemarkItem, val isLarge: Boolean) : SurfaceObjectUserPayload
