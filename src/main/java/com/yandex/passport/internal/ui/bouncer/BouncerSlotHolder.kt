/*
 * Builds one SlotView when constructed, keeps it wrapped in p8.l_2, and returns it from t() inside
 * a new s8.d_2 container.
 */
package com.yandex.passport.internal.ui.bouncer

import android.content.Context
import android.view.View

import com.lightside.slab.SlotView

class BouncerSlotHolder(activity: BouncerActivity) : A0.c_2<View>(activity, 12) {
    val slot: p8.l_2

    init {
        val context: Context = z5.a_2.S(activity, 0)
        val view = SlotView(context, null, 0, 0)
        // This tests the holder's own runtime type, so the view is passed to a() only when the
        // instance is also an r8.a_2.
        if ((this as Any) is r8.a_2) {
            (this as r8.a_2).a(view)
        }
        slot = p8.l_2(view)
    }

    override fun u8.b_2.t(): View {
        val context: Context = z5.a_2.S(ctx, 0)
        val container = s8.d_2(context, 0, 0)
        if (this is r8.a_2) {
            this.a(container)
        }
        // The slot view comes from the field set in init rather than being created per call.
        val slotView: View = slot.a
        z5.a_2.S(container.ctx, 0)
        container.a(slotView)
        // The slot fills the whole container.
        slotView.layoutParams = container.b(-1, -1)
        return container
    }
}
