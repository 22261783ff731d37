package app.image.target

import android.graphics.drawable.Drawable
import android.view.View

/**
 * Where a loaded image goes, a view whose drawable the image loader reads and sets (ImageViewTarget
 * extends it).
 */
abstract class ImageTarget {
    abstract fun getDrawable(): Drawable?

    abstract val view: View

    abstract fun setDrawable(drawable: Drawable?)
}
