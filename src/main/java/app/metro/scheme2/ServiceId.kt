/*
 * Wraps a service identifier string as a Parcelable data class, so two ids with the same value
 * compare equal.
 */
package app.metro.scheme2

import android.os.Parcel
import android.os.Parcelable
import app.parcel.creators.ParcelCreator

/**
 * Parcelable container for service identifier.
 *
 * @property value Service identifier.
 */
data class ServiceId(val value: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // The parcel holds just this one string.
        dest.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceId> = ParcelCreator(21)
    }
}
