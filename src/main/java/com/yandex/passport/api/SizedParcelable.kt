package com.yandex.passport.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A parcelable with size: a progress indicator's size (`ProgressProperties.size`).
 */
sealed interface SizedParcelable : Parcelable {
    /**
     * Size compares by value, so results can be checked with equals.
     */
    val size: Size

    /** [size] under the name the web layout reads. */
    fun toSize(): Size = size
}

/** 50dp square, the library's default (the sloth settings name it). */
@Parcelize
data object Fixed50DpSize : SizedParcelable {
    override val size: Size get() = (50 * o8.a_2.a.density).toInt().let { Size(it, it) }
}

/** As large as the screen (the sloth settings name it). */
@Parcelize
data object MatchParentSize : SizedParcelable {
    override val size: Size get() = Size(-1, -1)
}

/** The sloth's preset for it (kind 4) draws at the view's own size (the sloth settings name it). */
@Parcelize
data object MatchParentAltSize : SizedParcelable {
    override val size: Size get() = Size(-2, -2)
}

/** [width] by [height] pixels (the sloth settings name it). */
@Parcelize
data class CustomSize(val width: Int, val height: Int) : SizedParcelable {
    override val size: Size get() = Size(width, height)
}
