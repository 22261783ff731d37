/*
 * Builds a bottom sheet whose content is one slot view, and places it in a root layout driven by a
 * BottomSheetBehavior. The slot holder, the behavior and the sheet are each created once per chunk
 * as properties, in declaration order. t() attaches that sheet to a new root with the behavior and
 * side margins, and onViewCreated installs a window insets listener on the root.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lightside.slab.SlotView
import com.yandex.passport.R as PassportR
import layouts.InnerLayout as SheetView
import z5.a_2 as ContextUtils
import androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams as CoordinatorLayoutParams
import r8.a_2 as ConstraintHost
import insets.InsetsCallback
import layouts.ChunkLayout
import u8.b_2 as ItemScope
import slots.SlotViewHolder
import uikit.AttachListener
import A0.c_2 as ConstraintPair
import androidx.core.view.ViewCompat as ViewAttachHelper
import androidx.core.view.ViewCompat as ViewCompatHelper

internal class RoundaboutBottomSheetChunk(activity: Activity) : ConstraintPair<View>(activity, 12) {

    val slotHost: SlotViewHolder = run {
        val slot = SlotView(ContextUtils.wrap(activity, 0), null, 0, 0)
        (this as Any as? ConstraintHost)?.add(slot)

        SlotViewHolder(slot)
    }

    /**
     * Starts collapsed with a zero peek height, so none of the sheet shows until its state
     * changes; because it is hideable, it can also be moved to the hidden state.
     */
    val sheetBehavior: BottomSheetBehavior<View> =
        BottomSheetBehavior<View>(activity, null).apply {
            skipCollapsed = false
            peekHeight = 0
            state = BottomSheetBehavior.STATE_COLLAPSED
            isHideable = true
            saveFlags = RoundaboutSheetDefaults.behaviorSetting
        }

    /**
     * Must stay declared after slotHost: properties initialize in order, and this block reads
     * slotHost.view.
     */
    val sheetContent: SheetView = run {
        val sheet = SheetView(ContextUtils.wrap(activity, 0), 0, 0)
        (this as Any as? ConstraintHost)?.add(sheet)

        sheet.setBackgroundResource(PassportR.drawable.passport_roundabout_bottomsheet_background)

        val contentSlot = slotHost.view

        ContextUtils.wrap(sheet.ctx, 0)
        sheet.add(contentSlot)
        val lp = contentSlot.layoutParams
        // Layout params already on the view are kept; only a view without any gets match-parent
        // width (-1) and wrap-content height (-2).
        contentSlot.layoutParams = lp ?: ViewGroup.LayoutParams(-1, -2)

        // Insets can only be requested once the view is attached
        if (sheet.isAttachedToWindow) {
            ViewAttachHelper.requestApplyInsets(sheet)
        } else {
            sheet.addOnAttachStateChangeListener(AttachListener(sheet, sheet, 2))
        }

        sheet
    }

    override fun onViewCreated(view: View) {
        // Throws ClassCastException if the created view is not a CoordinatorLayout.
        view as CoordinatorLayout
        ViewCompatHelper.setOnApplyWindowInsetsListener(view, InsetsCallback(this, 18, view))
    }

    override fun ItemScope.t(): View {
        val root = ChunkLayout(ContextUtils.wrap(this.ctx, 0), 0, 0)
        if (this is ConstraintHost) {
            add(root)
        }

        // Every call reuses the same sheet instance, since sheetContent is built only once per
        // chunk.
        val sheet = sheetContent
        root.children.add(sheet)
        val params = root.children.layoutParams(-2, -2) as CoordinatorLayoutParams
        // Replaces the wrap-content width requested above with match-parent and keeps wrap-content
        // height.
        params.width = -1
        params.height = -2
        // Attaching the behavior to the layout params is what lets the coordinator drive the
        // sheet's collapsed, expanded and hidden states.
        params.setBehavior(sheetBehavior)
        params.gravity = 1
        val margin = sheet.resources.getDimensionPixelOffset(
            PassportR.dimen.passport_bottom_sheet_margin_horizontal
        )
        params.rightMargin = margin
        params.leftMargin = margin
        sheet.layoutParams = params

        return root
    }
}
