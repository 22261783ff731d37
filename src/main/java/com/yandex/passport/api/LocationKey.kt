/*
 * Parcels a location override key as its name alone; the creator reads that one string back to
 * rebuild the key.
 */
package com.yandex.passport.api

import android.os.Parcel
import android.os.Parcelable

/** The key of a location's service url override: its name. */
data class LocationKey(val name: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationKey> = object : Parcelable.Creator<LocationKey> {
            // A null read here throws, so the parcel must hold a name at this position.
            override fun createFromParcel(source: Parcel): LocationKey = LocationKey(source.readString()!!)

            override fun newArray(size: Int): Array<LocationKey?> = arrayOfNulls(size)
        }
    }
}
