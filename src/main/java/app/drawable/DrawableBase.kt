package app.drawable

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

/**
 * A drawable resource as a placemark's picture: built once, on first use, by buildDrawable (which
 * subclasses change), and drawn at this drawable's bounds. getId names the picture, so equal
 * pictures can be shared.
 */
open class DrawableBase(
    val resources: Resources,
    @DrawableRes val resId: Int,
    private val theme: Resources.Theme?,
) : Drawable() {

    private val drawable: Drawable by lazy { buildDrawable().also { it.bounds = bounds } }

    open fun buildDrawable(): Drawable =
        ResourcesCompat.getDrawable(resources, resId, theme) ?: throw Resources.NotFoundException("drawable $resId")

    open fun getId(): String = resources.getResourceEntryName(resId)

    override fun draw(canvas: Canvas) = drawable.draw(canvas)

    override fun onBoundsChange(bounds: Rect) {
        drawable.bounds = bounds
    }

    override fun getIntrinsicWidth(): Int = drawable.intrinsicWidth

    override fun getIntrinsicHeight(): Int = drawable.intrinsicHeight

    override fun setAlpha(alpha: Int) {
        drawable.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = drawable.opacity
}
