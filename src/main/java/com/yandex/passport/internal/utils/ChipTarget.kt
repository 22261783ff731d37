package com.yandex.passport.internal.utils

import android.graphics.drawable.Drawable
import coil.target.Target
import com.google.android.material.chip.Chip

/** An image request's target that shows each drawable as [chip]'s icon (a badge's). */
class ChipTarget(private val chip: Chip) : Target {
    override fun onStart(placeholder: Drawable?) {
        chip.chipIcon = placeholder
    }

    override fun onSuccess(result: Drawable) {
        chip.chipIcon = result
    }

    override fun onError(error: Drawable?) {
        chip.chipIcon = error
    }
}
