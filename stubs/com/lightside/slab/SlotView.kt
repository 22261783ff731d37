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
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /** Shows [slot]'s slab in this view: the slot (p8.l_2) that now holds it. */
    fun b(slot: slots.Slot): p8.l_2 = p8.l_2(this).also { it.insert(slot.slab, slot.state) }
}
