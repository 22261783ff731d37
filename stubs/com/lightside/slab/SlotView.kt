package com.lightside.slab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Stand-in for the slab library's slot view (com.lightside.slab, served by no registry): a frame
 * that shows one slab's view at a time, filling it.
 */
open class SlotView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /** Shows [view] in place of what the slot showed. */
    fun show(view: View) {
        if (view.parent === this && childCount == 1) return
        (view.parent as? android.view.ViewGroup)?.removeView(view)
        removeAllViews()
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
