package coil.target

import android.graphics.drawable.Drawable
import android.widget.ImageView

/** Stand-in for Coil's target (see `coil.Coil`): where a request's placeholder, image or error drawable goes. */
interface Target {
    fun onStart(placeholder: Drawable?) = Unit
    fun onSuccess(result: Drawable) = Unit
    fun onError(error: Drawable?) = Unit
}

/** Coil's target that shows each drawable in [view]. */
class ImageViewTarget(val view: ImageView) : Target {
    override fun onStart(placeholder: Drawable?) = view.setImageDrawable(placeholder)
    override fun onSuccess(result: Drawable) = view.setImageDrawable(result)
    override fun onError(error: Drawable?) = view.setImageDrawable(error)
}
