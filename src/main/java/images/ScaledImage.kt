package images

import android.graphics.Bitmap

/** An image drawn at [scale] times its size (`FeedValueSupplier` 8 makes the scaled bitmap). */
class ScaledImage(val provider: Provider, val scale: Float) {
    /** What gives the image. */
    interface Provider {
        val image: Bitmap
    }
}
