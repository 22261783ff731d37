package app.image.target

import android.graphics.drawable.Drawable
import android.view.View

/**
 * Written (ImageViewTarget extends it): where a loaded image goes, a view whose drawable the
 * image loader reads and sets.
 */
abstract class ImageTarget {
    abstract fun getDrawable(): Drawable?

    abstract val view: View

    abstract fun setDrawable(drawable: Drawable?)
}
