/*
 * Sets layout parameters on a view it is handed, using one rule per kind number fixed at
 * construction. UnexpectedErrorView passes instances to CallbackView.addChild along with each
 * child. Each call casts the target to the view class its kind expects, asks the container for
 * fresh params, adjusts sizes and margins, and assigns the params back. Sizes given in dp are
 * turned into pixels using the AppDisplay density read at call time. The container is captured so
 * a rule can change it as well, as kind 14 does with its gravity.
 */
package com.yandex.passport.internal.ui.bouncer.error

import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutDimens
import display.AppDisplay
import widget.CallbackView

/**
 * container supplies the params objects and, for kind 14, is changed itself. kind picks the branch
 * of invoke and is never range-checked, so any value outside 0 to 16 falls through to the last
 * branch.
 */
internal class ErrorLayoutParamsSetter(
    val container: CallbackView,
    val kind: Int
) : (Any) -> Any {

    /**
     * target is cast with as, so a view of the wrong class for the kind throws ClassCastException
     * and keeps its old params. The result is always Unit.
     */
    override fun invoke(target: Any): Any {
        when (kind) {
            0 -> {
                val imageView = target as ImageView
                // The container is asked for wrap_content (-2) in both directions. The width is
                // then overwritten with -1 (match_parent), so the view fills the container's width
                // and wraps its height. The cast requires the container to return
                // LinearLayout.LayoutParams.
                val layoutParams = container.createLayoutParams(-2, -2) as LinearLayout.LayoutParams
                layoutParams.width = -1
                layoutParams.height = -2
                imageView.layoutParams = layoutParams
            }
            1 -> {
                val textView = target as TextView
                val layoutParams = container.createLayoutParams(-2, -2) as LinearLayout.LayoutParams
                layoutParams.width = -1
                layoutParams.height = -2
                textView.layoutParams = layoutParams
            }
            2 -> {
                val button = target as Button
                val layoutParams = container.createLayoutParams(-2, -2) as LinearLayout.LayoutParams
                layoutParams.width = -1
                layoutParams.height = -2
                button.layoutParams = layoutParams
            }
            3 -> {
                val button = target as Button
                // The button is hidden and takes no space. It still receives full-width params, so
                // they are in place if it is shown later.
                button.visibility = View.GONE
                val layoutParams = container.createLayoutParams(-2, -2) as LinearLayout.LayoutParams
                layoutParams.width = -1
                layoutParams.height = -2
                button.layoutParams = layoutParams
            }
            4 -> {
                val textView = target as TextView
                val layoutParams = container.createLayoutParams(-2, -2) as LinearLayout.LayoutParams
                layoutParams.width = -1
                layoutParams.height = -2
                textView.layoutParams = layoutParams
            }
            5 -> {
                val button = target as Button
                val layoutParams = container.createLayoutParams(-2, -2) as LinearLayout.LayoutParams
                layoutParams.width = -1
                layoutParams.height = -2
                button.layoutParams = layoutParams
            }
            6 -> {
                val imageView = target as ImageView
                val layoutParams = container.createLayoutParams(-2, -2) as LinearLayout.LayoutParams
                // The icon is a square with ICON_TOUCH_SIZE on each side, applied as given with no
                // density scaling here.
                layoutParams.height = RoundaboutDimens.ICON_TOUCH_SIZE
                layoutParams.width = RoundaboutDimens.ICON_TOUCH_SIZE
                // 12dp becomes pixels by multiplying by density and truncating. At density 2.75
                // that is 33 px, applied on all four sides.
                val marginDp = 12.0f
                val density = AppDisplay.displayMetrics
                layoutParams.marginStart = (marginDp * density.density).toInt()
                layoutParams.marginEnd = (marginDp * density.density).toInt()
                val verticalMargin = (marginDp * density.density).toInt()
                layoutParams.bottomMargin = verticalMargin
                layoutParams.topMargin = verticalMargin
                imageView.layoutParams = layoutParams
            }
            7 -> {
                val textView = target as TextView
                val layoutParams = container.createLayoutParams(-2, -2) as LinearLayout.LayoutParams
                layoutParams.height = -2
                layoutParams.width = -1
                // Only the end margin is set, 12dp in pixels, which leaves a gap after the text.
                layoutParams.marginEnd = (12.0f * AppDisplay.displayMetrics.density).toInt()
                layoutParams.gravity = 8388627
                textView.layoutParams = layoutParams
            }
            8 -> {
                val layoutParams = container.createLayoutParams(-2, -2) as LinearLayout.LayoutParams
                layoutParams.width = -1
                layoutParams.height = -2
                (target as View).layoutParams = layoutParams
            }
            9 -> {
                val layoutParams = container.createLayoutParams(-2, -2) as LinearLayout.LayoutParams
                layoutParams.width = -1
                layoutParams.height = -2
                (target as View).layoutParams = layoutParams
            }
            10 -> {
                val layoutParams = container.createLayoutParams(-2, -2) as LinearLayout.LayoutParams
                layoutParams.width = -2
                layoutParams.height = -2
                (target as View).layoutParams = layoutParams
            }
            11 -> {
                val view = target as View
                // Kind 11 passes match_parent width straight to createLayoutParams and skips the
                // LinearLayout cast, so it accepts whatever params type the container returns.
                view.layoutParams = container.createLayoutParams(-1, -2)
            }
            12 -> {
                val scrollView = target as HorizontalScrollView
                val layoutParams = container.createLayoutParams(-2, -2) as LinearLayout.LayoutParams
                layoutParams.width = -1
                layoutParams.height = -2
                scrollView.layoutParams = layoutParams
            }
            13 -> {
                val headerSpacer = target as View
                val layoutParams = container.createLayoutParams(-2, -2) as LinearLayout.LayoutParams
                layoutParams.width = -1
                // This is a fixed-height spacer of 32dp, which is 96 px at density 3.
                layoutParams.height = (32.0f * AppDisplay.displayMetrics.density).toInt()
                headerSpacer.layoutParams = layoutParams
            }
            14 -> {
                val progress = target as View
                // The view starts hidden. The container's own gravity is switched to center, which
                // affects every child of the container, not just this view.
                progress.visibility = View.GONE
                container.gravity = Gravity.CENTER
                val layoutParams = container.createLayoutParams(-2, -2) as LinearLayout.LayoutParams
                // Both sides are 50dp in pixels, for example 131 px at density 2.625 after
                // truncation.
                val progressSize = (50.0f * AppDisplay.displayMetrics.density).toInt()
                layoutParams.height = progressSize
                layoutParams.width = progressSize
                progress.layoutParams = layoutParams
            }
            15 -> {
                val imageView = target as ImageView
                val layoutParams = container.createLayoutParams(-2, -2) as LinearLayout.LayoutParams
                layoutParams.width = -1
                layoutParams.height = -2
                imageView.layoutParams = layoutParams
            }
            16 -> {
                val textView = target as TextView
                val layoutParams = container.createLayoutParams(-2, -2) as LinearLayout.LayoutParams
                layoutParams.width = -1
                layoutParams.height = -2
                textView.layoutParams = layoutParams
            }
            else -> {
                // Reached by any kind above 16 or below 0. It expects a Button and gives it full
                // width and wrapped height.
                val button = target as Button
                val layoutParams = container.createLayoutParams(-2, -2) as LinearLayout.LayoutParams
                layoutParams.width = -1
                layoutParams.height = -2
                button.layoutParams = layoutParams
            }
        }
        return Unit
    }
}
