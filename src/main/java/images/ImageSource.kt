package images

import android.graphics.Bitmap

/** Where an image is loaded from; [load] gives null when there is none (`FeedValueSupplier` 7). */
fun interface ImageSource {
    fun load(): Bitmap?
}
