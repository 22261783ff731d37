package com.yandex.passport.common.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.widget.ProgressBar
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * The sign-in screens' progress view (its users tint it with a colour resource): an indeterminate
 * progress bar.
 */
class ColorResourceView(context: Context) : ProgressBar(context) {

    init {
        isIndeterminate = true
    }

    fun setColorResource(@ColorRes colorRes: Int) {
        indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
    }
}
