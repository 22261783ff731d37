package com.yandex.passport.internal.ui.bouncer.roundabout

import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Written (in no file; the sheet chunk reads it): the roundabout sheet's saved state: none (a guess). */
internal object RoundaboutSheetDefaults {
    val behaviorSetting: Int = BottomSheetBehavior.SAVE_NONE
}
