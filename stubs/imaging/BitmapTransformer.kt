package imaging

import android.graphics.Bitmap

/**
 * Stand-in for the image loader's bitmap transformation (served by no registry): a loaded bitmap
 * redrawn ([transform]), under a [key] that tells its results apart in the caches.
 */
interface BitmapTransformer {
    fun Bitmap.transform(): Bitmap

    fun key(): String
}
