/*
 * Turns the material bottom sheet's state changes into view-model wishes: a sheet that settles
 * collapsed or hidden sends COLLAPSE, and every other state and all sliding are ignored.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class BottomSheetCallbackImpl(val viewModel: LogoutBottomSheetViewModel) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit

    override fun onStateChanged(
        bottomSheet: View,
        @BottomSheetBehavior.State newState: Int
    ) {
        when (newState) {
            BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN ->
                viewModel.onWish(BottomSheetAction.COLLAPSE)
        }
    }
}
