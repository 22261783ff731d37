package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The sheet's frame, a [sheet] view in a coordinator [root] that slides it as a material bottom
 * sheet, through [sheetBehavior] (R8 named it `bouncer.roundabout.RoundaboutComponent`, and the
 * view-based sheet's lazy kind 0, `SheetLambda`, makes it for its activity).
 */
class BottomSheetContainer(activity: Activity) {
    val sheet = FrameLayout(activity)

    val root = CoordinatorLayout(activity).apply {
        val params = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.behavior = BottomSheetBehavior<FrameLayout>()
        addView(sheet, params)
    }

    val sheetBehavior: BottomSheetBehavior<FrameLayout>
        get() = BottomSheetBehavior.from(sheet)
}
