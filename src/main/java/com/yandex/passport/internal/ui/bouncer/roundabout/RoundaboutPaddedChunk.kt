/*
 * Builds a padded, colored container whose content is one slot view, and wraps it in a RouteItem
 * group that receives window insets. The slot holder and the inner layout are created once per
 * chunk as properties, and t() only wraps that existing inner layout in a new group each time it
 * runs.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.lightside.slab.SlotView
import com.yandex.passport.R as PassportR
import z5.a_2 as ContextUtils
import display.AppDisplay
import r8.a_2 as ConstraintHost
import layouts.InnerLayout
import u8.b_2 as ItemScope
import slots.SlotViewHolder
import uikit.AttachListener
import A0.c_2 as ConstraintPair
import androidx.core.view.ViewCompat as ViewAttachHelper
import androidx.core.view.ViewCompat as ViewCompatHelper
import views.ViewUtils
import wrappers.WrapperInsetsCallback

internal class RoundaboutPaddedChunk(activity: Activity) : ConstraintPair<View>(activity, 12) {

    val slotHost: SlotViewHolder = run {
        val slot = SlotView(ContextUtils.wrap(activity, 0), null, 0, 0)
        (this as Any as? ConstraintHost)?.add(slot)

        SlotViewHolder(slot)
    }

    /**
     * Declared after slotHost because properties initialize in order and this block reads
     * slotHost.view.
     */
    val innerView: InnerLayout = run {
        val inner = InnerLayout(ContextUtils.wrap(activity, 0), 0, 0)
        (this as Any as? ConstraintHost)?.add(inner)

        // Converts eight density-independent pixels to pixels and truncates the result: density
        // 2.75 gives 22.0, so 22 px, and density 1.5 gives 12 px.
        val padding = (AppDisplay.metrics.density * 8).toInt()
        inner.setPadding(padding, padding, padding, padding)
        ViewUtils.setBackgroundColorResource(inner, PassportR.color.passport_roundabout_background)

        val contentSlot = slotHost.view

        ContextUtils.wrap(inner.ctx, 0)
        inner.add(contentSlot)
        val lp = contentSlot.layoutParams
        // Layout params already on the view are kept; otherwise width matches the parent (-1) and
        // height wraps the content (-2).
        contentSlot.layoutParams = lp ?: ViewGroup.LayoutParams(-1, -2)

        // Insets can only be requested once the view is attached
        if (inner.isAttachedToWindow) {
            ViewAttachHelper.requestApplyInsets(inner)
        } else {
            inner.addOnAttachStateChangeListener(AttachListener(inner, inner, 3))
        }

        inner
    }

    override fun ItemScope.t(): View {
        val ctx = this.ctx
        // A new group is created on every call, while innerView is the same instance each time.
        val group: ViewGroup = RouteItem(ctx)
        group.addView(innerView)
        ViewCompatHelper.setOnApplyWindowInsetsListener(group, WrapperInsetsCallback(8, group))
        return group
    }
}
