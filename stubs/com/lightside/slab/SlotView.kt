package com.lightside.slab

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Stand-in for the slab library's slot view (com.lightside.slab, served by no registry): the frame
 * that a slot's slab view is shown in.
 */
open class SlotView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes)
