/*
 * Wraps one int as a Parcelable whose parcel form is that int alone, with no header.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import lorrirex.ParcelCreator

/** An int as a parcelable value. */
internal data class IntWrapper(val value: Int) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(value)

    companion object {
        // Android looks up CREATOR as a static field, which @JvmField provides.
        @JvmField
        val CREATOR = ParcelCreator(17)
    }
}
