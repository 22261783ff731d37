/*
 * Saved view state that stores a width, a height and an enabled flag after the parent state.
 * writeToParcel writes the parent state first, then width, height and a byte for enabled. The
 * parcel constructor's superclass call consumes the parent state, and the constructor then reads
 * the three fields in that order. CREATOR delegates to SavedStateCreator with kind 12.
 */
package app.parcel.state

import androidx.customview.view.AbsSavedState
import app.parcel.SavedStateCreator
import android.os.Parcel
import android.os.Parcelable

class ParcelableSize : AbsSavedState {

    val width: Int
    val height: Int
    val enabled: Boolean

    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        width = source.readInt()
        height = source.readInt()
        // Any nonzero byte reads as true, though the writer only writes 1 or 0.
        enabled = source.readByte().toInt() != 0
    }

    /**
     * A null parent state is replaced by EMPTY_STATE before reaching the superclass.
     */
    constructor(parcelable: Parcelable?, width: Int, height: Int, enabled: Boolean) : super(parcelable ?: AbsSavedState.EMPTY_STATE) {
        this.width = width
        this.height = height
        this.enabled = enabled
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(superState, flags)
        out.writeInt(width)
        out.writeInt(height)
        out.writeByte((if (enabled) 1 else 0).toByte())
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableSize> = SavedStateCreator(12) as Parcelable.Creator<ParcelableSize>
    }
}
