package app.card

import android.os.Parcel
import android.os.Parcelable

/** Where the routes card stands: its first height, the route summary only, or opened to the details. */
enum class CardPosition : Parcelable {
    SUMMARY,
    EXPANDED,
    INITIAL;

    override fun describeContents() = 0

    /** Written by name, so a saved card reads back as long as the name stays. */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CardPosition> {
            override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<CardPosition?> = arrayOfNulls(size)
        }
    }
}
