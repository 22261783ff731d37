/*
 * A Parcelable wrapper around a string id. It writes only that string, and describeContents
 * reports no special parcel contents.
 */
package advert

import android.os.Parcel
import android.os.Parcelable
import app.metro.scheme2.ParcelCreator

data class PictureId(val value: String) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PictureId> = ParcelCreator(20)
    }
}
