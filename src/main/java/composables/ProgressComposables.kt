package composables

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import app.parcel.ImageHandle
import com.bumptech.glide.Glide

/** Image loading for the promo cards. */
object ProgressComposables {
    /**
     * Shows the image at [url] in [view]; until it arrives (or when it fails or is missing) the
     * view shows [preview], the small copy of the image that the promo carries, when there is one.
     */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, preview: ImageHandle?) {
        val bytes = preview?.nativeHandle?.data
        val placeholder = bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            ?.let { BitmapDrawable(view.resources, it) }
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).into(view)
    }
}
