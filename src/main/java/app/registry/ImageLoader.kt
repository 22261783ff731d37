package app.registry

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import app.metro.scheme2.SchemeImage
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Puts the scheme's images into views through Glide, which reads a [SchemeImage] from the current
 * scheme's resources (the app's Glide module registers that loader). A null image clears the view.
 */
object ImageLoader {

    @JvmStatic
    fun setImage(view: ImageView, image: SchemeImage?) {
        Glide.with(view).load(image).into(view)
    }

    /** The image as the view's background rather than its content. */
    @JvmStatic
    fun setBackgroundImageWrapper(view: View, image: SchemeImage?) {
        Glide.with(view).load(image).into(object : CustomViewTarget<View, Drawable>(view) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                view.background = resource
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                view.background = errorDrawable
            }

            override fun onResourceCleared(placeholder: Drawable?) {
                view.background = placeholder
            }
        })
    }
}
