/*
 * Wraps a link id string as a Parcelable value whose parcel form is that single string, written by
 * writeToParcel and read by CREATOR.
 */
package app.metro.scheme2

import android.os.Parcel
import android.os.Parcelable

data class LinkId(val value: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinkId> = object : Parcelable.Creator<LinkId> {
            // Throws if the parcel holds a null string.
            override fun createFromParcel(source: Parcel): LinkId = LinkId(source.readString()!!)
            override fun newArray(size: Int): Array<LinkId?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }
}
