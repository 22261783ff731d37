/*
 * Shows a banner picture that keeps its aspect ratio and fits inside the view, but never measures
 * taller than 70 dp. A picture that would measure taller is cut to that height and shown with
 * center cropping.
 */
package ru.yandex.metro.route.widget.ad.overtop

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.utils.CommonUtils.Companion.dpToPx

/**
 * Специальное представление картинки в баннере
 */
class OverTopBannerImageView : AppCompatImageView {

    companion object {
        /**
         * The pixel value is computed once, when the class is first loaded, and is exposed to Java
         * as a static field.
         */
        @JvmField
        val maxHeight = dpToPx(70).toInt()
    }

    constructor(context: Context) : super(context) {
        adjustViewBounds = true
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        adjustViewBounds = true
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        adjustViewBounds = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Fitting is restored on every pass, so a view that was cropped before can fit again once
        // a shorter picture measures within the limit.
        scaleType = ScaleType.FIT_CENTER
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Too tall pictures are capped and cropped instead of being scaled down
        if (measuredHeight > maxHeight) {
            setMeasuredDimension(measuredWidth, maxHeight)
            scaleType = ScaleType.CENTER_CROP
        }
    }
}
