package app.items

import android.os.Parcel
import android.os.Parcelable
import app.bindings.EmptyState

/**
 * A creator chosen by [kind]; 26 is the route details card's empty state, whose parcel holds only
 * the marker int that EmptyState writes.
 */
class ParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        26 -> {
            parcel.readInt()
            EmptyState as T
        }
        else -> throw IllegalArgumentException("Unknown parcel kind $kind")
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        26 -> arrayOfNulls<EmptyState>(size) as Array<T?>
        else -> throw IllegalArgumentException("Unknown parcel kind $kind")
    }
}
