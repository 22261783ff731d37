package banners

import ads.Ad
import android.graphics.Bitmap

/** An ad paired with its loaded banner image (`app.reactive.MultiCaseFunction` kind 4 makes it). */
data class AdWithImage(val ad: Ad, val image: Bitmap)
