/*
 * Wraps a style string as a Parcelable value, written and read back as one string.
 */
package app.metro.scheme2

import android.os.Parcel
import android.os.Parcelable

data class Style(val value: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Style> = object : Parcelable.Creator<Style> {
            // A null string in the parcel makes the !! throw.
            override fun createFromParcel(source: Parcel): Style = Style(source.readString()!!)
            override fun newArray(size: Int): Array<Style?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    /**
     * Must match the single readString in CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }
}
