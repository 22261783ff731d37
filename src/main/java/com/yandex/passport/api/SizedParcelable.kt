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

/** Written (the sloth settings name it): 50dp square, the library's default. */
@Parcelize
data object Fixed50DpSize : SizedParcelable {
    override val size: Size get() = (50 * o8.a_2.a.density).toInt().let { Size(it, it) }
}

/** Written (the sloth settings name it): as large as the screen. */
@Parcelize
data object MatchParentSize : SizedParcelable {
    override val size: Size get() = Size(-1, -1)
}

/** Written (the sloth settings name it): the sloth's preset for it (kind 4) draws at the view's own size. */
@Parcelize
data object MatchParentAltSize : SizedParcelable {
    override val size: Size get() = Size(-2, -2)
}

/** Written (the sloth settings name it): [width] by [height] pixels. */
@Parcelize
data class CustomSize(val width: Int, val height: Int) : SizedParcelable {
    override val size: Size get() = Size(width, height)
}
