/*
 * Carries a byte array unchanged through a parcel: the constructor reads it, and writeToParcel
 * writes the same array back.
 */
package blob

import android.os.Parcel
import android.os.Parcelable
import app.metro.scheme2.ParcelCreator

/** Bytes carried as they are through a parcel. */
class ParcelableBlob(parcel: Parcel) : Parcelable {
    /**
     * Null when the parcel held a null array; writeToParcel then writes that null back.
     */
    val bytes: ByteArray? = parcel.createByteArray()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeByteArray(bytes)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableBlob> = ParcelCreator(15)
    }
}
