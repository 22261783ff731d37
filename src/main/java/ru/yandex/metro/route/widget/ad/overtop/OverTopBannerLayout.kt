/*
 * Ad banner container: after inflation it binds its child views by id and sizes the ad SDK view to
 * the screen width less a start inset. It also hosts a vertical label that is managed by hand. The
 * label is measured with the picture's dimensions swapped, placed at its margins and drawn rotated
 * by 270 degrees. The lateinit views exist only after onFinishInflate, so measuring or drawing
 * before then throws.
 */
package ru.yandex.metro.route.widget.ad.overtop

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import tracking.CardPositionTracker
import ru.yandex.metro.R
import app.utils.CommonUtils

/**
 * Основной контейнер рекламного баннера
 */
class OverTopBannerLayout : ConstraintLayout {

    var isBannerShown: Boolean = false
    lateinit var adsSdkContainer: BannerAdView
    lateinit var bannerPicture: ImageView
    lateinit var bannerLogo: ImageView
    lateinit var titleText: TextView
    lateinit var overlay: View
    lateinit var closeIcon: ImageView
    lateinit var bottomDisclaimer: TextView
    /**
     * Passing this as parent gives the label ConstraintLayout.LayoutParams, which the casts below
     * rely on. Passing false means inflation does not add it as a child.
     */
    val verticalLabel: TextView = LayoutInflater.from(context)
        .inflate(R.layout.v_overtop_vertical_title, this, false) as TextView
    val adLoader = CardPositionTracker()
    /**
     * Start inset in pixels, 0 when the attribute is absent. It must be known before
     * onFinishInflate, where it narrows the ad size.
     */
    var startInset: Int = 0

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        isClickable = true
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.OverTopBannerLayout, defStyleAttr, 0)
            // Index 0 is read without type coercion, and getDimension converts its unit to pixels.
            startInset = a.peekValue(0)?.getDimension(resources.displayMetrics)?.toInt() ?: 0
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Each id must be present in the inflated layout, or requireViewById throws.
        adsSdkContainer = requireViewById(R.id.banner_ads_sdk)
        bannerPicture = requireViewById(R.id.banner_picture)
        bannerLogo = requireViewById(R.id.banner_logo)
        titleText = requireViewById(R.id.title_text)
        overlay = requireViewById(R.id.overlay)
        closeIcon = requireViewById(R.id.close_icon)
        bottomDisclaimer = requireViewById(R.id.bottom_disclaimer)
        adsSdkContainer.setAdSize(
            BannerAdSize.inlineSize(
                context,
                CommonUtils.pxToDp(resources.displayMetrics.widthPixels - startInset).toInt(),
                75
            )
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The label is placed after the constraints are applied, so they cannot move it. It goes
        // at (marginStart, topMargin) with its measured size.
        super.onLayout(changed, left, top, right, bottom)
        val v = verticalLabel
        if (v.visibility == View.VISIBLE) {
            val lp = v.layoutParams as ConstraintLayout.LayoutParams
            val l = lp.marginStart
            val t = lp.topMargin
            v.layout(l, t, l + v.measuredWidth, t + v.measuredHeight)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Super runs first so the picture already has its measured size; the container's own size
        // is settled before the label is measured.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val v = verticalLabel
        if (v.visibility == View.VISIBLE) {
            val lp = v.layoutParams as ConstraintLayout.LayoutParams
            // The label is drawn rotated, so its width follows the picture's height and vice versa
            measureChild(
                v,
                ViewGroup.getChildMeasureSpec(
                    MeasureSpec.makeMeasureSpec(bannerPicture.measuredHeight, MeasureSpec.EXACTLY),
                    v.paddingTop + v.paddingBottom + lp.marginStart + lp.marginEnd,
                    lp.width
                ),
                ViewGroup.getChildMeasureSpec(
                    MeasureSpec.makeMeasureSpec(bannerPicture.measuredWidth, MeasureSpec.EXACTLY),
                    v.paddingLeft + v.paddingRight + lp.topMargin + lp.bottomMargin,
                    lp.height
                )
            )
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val v = verticalLabel
        if (v.visibility == View.VISIBLE) {
            val lp = v.layoutParams as ConstraintLayout.LayoutParams
            // Saving and restoring the canvas keeps the transform from affecting any later
            // drawing.
            canvas.save()
            // Rotating by 270 maps (x, y) to (y, -x), so the label's y-range becomes negative.
            // Example: marginStart 10 and width 100 give a shift of 120, which moves it to rows 10
            // through 110.
            canvas.translate(0f, (lp.marginStart * 2 + v.measuredWidth).toFloat())
            canvas.rotate(270f)
            drawChild(canvas, v, v.drawingTime)
            canvas.restore()
        }
    }
}
