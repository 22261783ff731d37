package app.dispatch8

import android.os.Parcel
import android.os.Parcelable
import app.dispatch5.SchemeInitViewState

/** Parcel creator of the scheme init screen's state; kind is the number its CREATOR passes. */
class ParcelableCreator<T>(private val kind: Int) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        // The list's size, then each scheme row with its class name, as SchemeInitViewState writes them.
        5 -> {
            val size = parcel.readInt()
            @Suppress("DEPRECATION")
            SchemeInitViewState(List(size) { parcel.readParcelable<Parcelable>(SchemeInitViewState::class.java.classLoader)!! })
        }
        else -> throw IllegalArgumentException("No parcel creator of kind $kind")
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        5 -> arrayOfNulls<SchemeInitViewState>(size)
        else -> throw IllegalArgumentException("No parcel creator of kind $kind")
    } as Array<T?>
}
