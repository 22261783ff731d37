/*
 * Parcelable view state holding the chooser's rows. writeToParcel writes the row count and then
 * each row, the order the creator must read back.
 */
package app.dispatch5

import android.os.Parcel
import android.os.Parcelable

data class SchemeInitViewState(
    val schemeList: List<Parcelable>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(schemeList.size)
        schemeList.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SchemeInitViewState> = app.overlay.parcel.ParcelCreator(5)
    }
}
