package app.lambdas

import android.graphics.Bitmap

/** An ad placemark's icons: the large one shown from zoom 4, the small one (if any) from zoom 2. */
data class AdBitmaps(val zoom4Bitmap: Bitmap, val zoom2Bitmap: Bitmap?)
