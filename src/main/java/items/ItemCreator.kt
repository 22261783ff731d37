package items

import android.os.Parcel
import android.os.Parcelable
import parcelable.UnitParcelA
import parcelable.UnitParcelB

/** Creator of the station card's single-instance rows; [kind] selects the row. */
class ItemCreator(private val kind: Int) : Parcelable.Creator<Any> {
    /** Each row writes one int; it is read and dropped, and the single instance comes back. */
    override fun createFromParcel(parcel: Parcel): Any {
        parcel.readInt()
        return when (kind) {
            28 -> UnitParcelA
            else -> UnitParcelB
        }
    }

    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        28 -> arrayOfNulls<UnitParcelA>(size)
        else -> arrayOfNulls<UnitParcelB>(size)
    }
}
