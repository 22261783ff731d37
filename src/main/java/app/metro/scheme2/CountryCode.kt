/*
 * Wraps a country code string so it can pass through a Parcel; writeToParcel and CREATOR must keep
 * the same single-string layout.
 */
package app.metro.scheme2

import android.os.Parcel
import android.os.Parcelable

data class CountryCode(val value: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CountryCode> = object : Parcelable.Creator<CountryCode> {
            // A null string in the parcel makes the !! throw.
            override fun createFromParcel(source: Parcel): CountryCode = CountryCode(source.readString()!!)
            override fun newArray(size: Int): Array<CountryCode?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }
}
