package com.yandex.passport.common.ui.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView

/**
 * A horizontal scroll view made in a layout's context, whose single child is added through its
 * [builder] with frame layout params (the logout sheet's view names it).
 */
class ScrollContainer(
    val ctx: Context,
    defStyleAttr: Int,
    defStyleRes: Int,
) : HorizontalScrollView(ctx, null, defStyleAttr, defStyleRes) {

    val builder = Builder()

    inner class Builder {
        fun add(view: View) {
            addView(view)
        }

        fun createLayoutParams(width: Int, height: Int): FrameLayout.LayoutParams = FrameLayout.LayoutParams(width, height)
    }
}
