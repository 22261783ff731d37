package com.yandex.passport.api

import kotlinx.parcelize.Parcelize

/** A sign-in screen's background of one colour, the colour resource [resId]. */
@Parcelize
data class BackgroundColor(val resId: Int) : ParcelableFilter {
    /** [resId] under the name the progress screen reads. */
    val colorResId: Int get() = resId

    /** [resId] under the name the sloth settings read. */
    val backgroundResId: Int get() = resId
}
