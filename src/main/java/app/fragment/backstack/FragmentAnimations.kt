/*
 * Carries four animation resource ids for a fragment's enter, exit, pop-enter and pop-exit, with
 * value equality and parcel support.
 */
package app.fragment.backstack

import android.os.Parcel
import android.os.Parcelable
import app.metro.scheme2.ParcelCreator

/**
 * Models the possible configurations for animating to or from a fragment, for use with
 * fragment APIs that allow animation specification.
 */
class FragmentAnimations(
    val enterAnim: Int,
    val exitAnim: Int,
    val popEnterAnim: Int,
    val popExitAnim: Int,
) : Parcelable {

    /**
     * Returns 0 because only plain ints are written, with no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FragmentAnimations) return false

        if (enterAnim != other.enterAnim) return false
        if (exitAnim != other.exitAnim) return false
        if (popEnterAnim != other.popEnterAnim) return false
        if (popExitAnim != other.popExitAnim) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same four fields that equals compares, so equal instances hash equally. For
        // example, (1,2,3,4) gives ((1*31+2)*31+3)*31+4 = 31810.
        var result = enterAnim.hashCode()
        result = 31 * result + exitAnim
        result = 31 * result + popEnterAnim
        result = 31 * result + popExitAnim
        return result
    }

    override fun toString(): String {
        return "Animation(enter=$enterAnim, exit=$exitAnim, popEnter=$popEnterAnim, popExit=$popExitAnim)"
    }

    override fun writeToParcel(
        dest: Parcel, flags: Int
    ) {
        // The four ints are written in constructor order, and CREATOR must read them back in that
        // same order.
        dest.writeInt(enterAnim)
        dest.writeInt(exitAnim)
        dest.writeInt(popEnterAnim)
        dest.writeInt(popExitAnim)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FragmentAnimations> = ParcelCreator(21)
    }
}
