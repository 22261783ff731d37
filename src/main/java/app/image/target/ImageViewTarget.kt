/*
 * Adapts an ImageView as an image target: drawables are read from and written to the wrapped view,
 * and two targets are equal exactly when they wrap the same ImageView.
 */
package app.image.target

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

class ImageViewTarget(val imageView: ImageView) : ImageTarget() {

    override fun getDrawable(): Drawable? = imageView.drawable

    override val view: View
        get() = imageView

    override fun setDrawable(drawable: Drawable?) {
        imageView.setImageDrawable(drawable)
    }

    override fun equals(other: Any?): Boolean = this === other ||
        (other is ImageViewTarget && imageView == other.imageView)

    override fun hashCode(): Int = imageView.hashCode()
}
