package route.ad.overtop

import android.graphics.Bitmap
import app.banner.BannerContent

/**
 * Banner content for a MapKit ad: its bitmap and optional disclaimer text.
 */
data class MapKit(
        val picture: Bitmap,
        val bottomDisclaimer: String?
) : BannerContent()
