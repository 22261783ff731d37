package com.yandex.passport.internal.ui.bouncer.error

import android.widget.TextView

/**
 * The error details slab's text sizer, which its four detail rows (time, app id, error, device id)
 * go through: each row gets the slab's text size, that of its hint (R8-merged; `ErrorSlabView`
 * names it).
 */
internal object CommandEntry {
    @JvmField
    val sizer = Sizer()

    class Sizer {
        fun s(view: TextView) {
            view.textSize = 14.0f
        }
    }
}
