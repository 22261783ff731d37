/*
 * Parcelable pair of a station title and description text, written as two strings in that order,
 * which CREATOR must match when reading.
 */
package app.norvibex

import android.os.Parcel
import android.os.Parcelable
import app.special.search.ParcelCreator

data class StationItem(
    val title: String,
    val descriptionView: String
) : Parcelable {

    override fun describeContents() =0


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(descriptionView)
    }

    companion object {

        @JvmField
        val CREATOR = ParcelCreator<StationItem>(7)
    }
}
