/*
 * Wraps a scheme id string as a Parcelable value; its parcel form is the single string.
 */
package app.metro.scheme2

import android.os.Parcel
import android.os.Parcelable

data class SchemeId(val value: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SchemeId> = object : Parcelable.Creator<SchemeId> {
            override fun createFromParcel(source: Parcel): SchemeId = SchemeId(source.readString()!!)
            override fun newArray(size: Int): Array<SchemeId?> = arrayOfNulls(size)
        }

        /**
         * Shared instance; any SchemeId with the same value equals it through data-class equality.
         */
        val EMPTY = SchemeId("")
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }
}
