package com.yandex.passport.internal.ui.bouncer.roundabout

import com.google.android.material.bottomsheet.BottomSheetBehavior

/** The roundabout sheet's saved state: none (a guess; the sheet chunk reads it). */
internal object RoundaboutSheetDefaults {
    val behaviorSetting: Int = BottomSheetBehavior.SAVE_NONE
}
