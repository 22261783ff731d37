package banners

import ads.Ad
import android.graphics.Bitmap

/** Written (no file holds it; `app.reactive.MultiCaseFunction` kind 4 makes it): an ad paired with its loaded banner image. */
data class AdWithImage(val ad: Ad, val image: Bitmap)
