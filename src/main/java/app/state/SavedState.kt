/*
 * Keeps a view's column count, ratio, start and end index and enabled flag across state saving as
 * an AbsSavedState. writeToParcel writes the parent state and then these fields in that order, and
 * the Parcel constructor reads them back in the same order after the parent state, so both must
 * change together.
 */
package app.state

import android.os.Parcel
import android.os.Parcelable
import app.parcel.SavedStateCreator
import androidx.customview.view.AbsSavedState

class SavedState : AbsSavedState {
    val columnCount: Int
    val ratio: Float
    val startIndex: Int
    val endIndex: Int
    val enabled: Boolean

    constructor(parcel: Parcel, classLoader: ClassLoader?) : super(parcel, classLoader) {
        this.columnCount = parcel.readInt()
        this.ratio = parcel.readFloat()
        this.startIndex = parcel.readInt()
        this.endIndex = parcel.readInt()
        // Any nonzero byte reads as true, while writeToParcel only ever writes 1 or 0.
        this.enabled = parcel.readByte() != 0.toByte()
    }

    /**
     * A null superState is replaced by EMPTY_STATE because the AbsSavedState constructor rejects
     * null.
     */
    constructor(
        superState: Parcelable?,
        columnCount: Int,
        ratio: Float,
        startIndex: Int,
        endIndex: Int,
        enabled: Boolean
    ) : super(superState ?: AbsSavedState.EMPTY_STATE) {
        this.columnCount = columnCount
        this.ratio = ratio
        this.startIndex = startIndex
        this.endIndex = endIndex
        this.enabled = enabled
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The parent state goes first because the Parcel constructor's super call reads it before
        // any of these fields.
        out.writeParcelable(superState, flags)
        out.writeInt(columnCount)
        out.writeFloat(ratio)
        out.writeInt(startIndex)
        out.writeInt(endIndex)
        out.writeByte(if (enabled) 1.toByte() else 0.toByte())
    }

    companion object {
        /**
         * Android looks up this static CREATOR field to rebuild a SavedState from a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SavedState> = SavedStateCreator(9) as Parcelable.Creator<SavedState>
    }
}
