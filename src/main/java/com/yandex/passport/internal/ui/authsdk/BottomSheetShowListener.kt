/*
 * When the dialog is shown, takes the fragment's dialog as a BottomSheetDialog and forces its
 * sheet into the expanded state.
 */
package com.yandex.passport.internal.ui.authsdk

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class BottomSheetShowListener(
        private val fragment: AuthSdkFragment
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface) {
        // Uses the fragment's dialog, not the one passed in; a null dialog skips expansion, and a
        // non-null dialog of another type fails the cast.
        val bottom =
                (fragment.dialog as BottomSheetDialog?)
                        ?.let { BottomSheetBehavior.from(it.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!) }
        bottom?.setState(BottomSheetBehavior.STATE_EXPANDED)
    }
}
