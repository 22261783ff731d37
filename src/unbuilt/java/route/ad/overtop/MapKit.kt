package route.ad.overtop

import android.graphics.Bitmap
import app.metro.scheme2.RecyclerSetup

/**
 * Content for a MapKit ad; bottomDisclaimer is the ad's disclaimer and may be null.
 */
data class MapKit(
        val picture: Bitmap,
        val bottomDisclaimer: String?
) : RecyclerSetup()
