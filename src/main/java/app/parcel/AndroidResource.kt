/*
 * Wraps an Android resource id as a Parcelable Resource that writes only that one int; the data
 * class derives equality and hashing from the id.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import lorrirex.ParcelCreator

internal data class AndroidResource(
    val resourceId: Int
) : Parcelable, Resource() {
    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(resourceId)
    override fun toString() = "Android(resource=$resourceId)"
    companion object {
        @JvmField
        val CREATOR = ParcelCreator(17)
    }
}
