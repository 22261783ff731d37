/*
 * Holds six Int animation values for opening and closing screens and passes them between
 * components as a Parcelable. equals, hashCode and toString compare, combine and print all six
 * fields. writeToParcel writes them as six ints in declaration order, and ParcelableCreator kind 1
 * reads them back in the same order to rebuild the object.
 */
package com.yandex.passport.internal

import android.os.Parcel
import android.os.Parcelable

class AnimationTheme(
    val openEnterAnimation: Int,
    val openExitAnimation: Int,
    val closeForwardEnterAnimation: Int,
    val closeForwardExitAnimation: Int,
    @JvmField val closeBackEnterAnimation: Int,
    @JvmField val closeBackExitAnimation: Int,
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnimationTheme) return false

        if (openEnterAnimation != other.openEnterAnimation) return false
        if (openExitAnimation != other.openExitAnimation) return false
        if (closeForwardEnterAnimation != other.closeForwardEnterAnimation) return false
        if (closeForwardExitAnimation != other.closeForwardExitAnimation) return false
        if (closeBackEnterAnimation != other.closeBackEnterAnimation) return false
        if (closeBackExitAnimation != other.closeBackExitAnimation) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier hash over the fields in declaration order. For example,
     * openEnterAnimation 1 with the rest 0 gives 31^5 = 28629151, and Int overflow on large values
     * simply wraps.
     */
    override fun hashCode(): Int {
        var result = openEnterAnimation
        result = 31 * result + openExitAnimation
        result = 31 * result + closeForwardEnterAnimation
        result = 31 * result + closeForwardExitAnimation
        result = 31 * result + closeBackEnterAnimation
        result = 31 * result + closeBackExitAnimation
        return result
    }

    override fun toString(): String {
        return "AnimationTheme(openEnterAnimation=$openEnterAnimation, " +
                "openExitAnimation=$openExitAnimation, " +
                "closeForwardEnterAnimation=$closeForwardEnterAnimation, " +
                "closeForwardExitAnimation=$closeForwardExitAnimation, " +
                "closeBackEnterAnimation=$closeBackEnterAnimation, " +
                "closeBackExitAnimation=$closeBackExitAnimation)"
    }

    override fun describeContents() = 0

    /**
     * Field order here must match the reads in ParcelableCreator kind 1; reordering either side
     * swaps animations on the receiving end.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(openEnterAnimation)
        dest.writeInt(openExitAnimation)
        dest.writeInt(closeForwardEnterAnimation)
        dest.writeInt(closeForwardExitAnimation)
        dest.writeInt(closeBackEnterAnimation)
        dest.writeInt(closeBackExitAnimation)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<AnimationTheme> =
            ParcelableCreator(1) as Parcelable.Creator<AnimationTheme>
    }
}
