package com.yandex.passport.internal.ui.bouncer.roundabout

import android.view.ViewGroup
import app.layout.FallbackBase
import slots.SlotViewHolder

/*
 * The roundabout's logo slot and how a logo goes into it (`RoundaboutChunkController` reads them).
 */

/** The roundabout's logo slot: its layout's [RoundaboutLayout.slotView]. */
internal val RoundaboutLayout.slotHost: SlotViewHolder
    get() = slotView

/** Shows [slot]'s layout in this slot, in place of what it showed; the slot's views are set again ([FallbackBase.refresh]). */
internal fun SlotViewHolder.setSlot(slot: FallbackBase) {
    val root = slot.currentView()
    if (root.parent !== view) {
        (root.parent as? ViewGroup)?.removeView(root)
        view.removeAllViews()
        view.addView(root)
    }
    slot.refresh()
}
