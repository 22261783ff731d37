/*
 * Bundles optional URL overrides, location lists and extra VPN blocker params, and writes them to
 * a Parcel. Every field is nullable. Each field is written as a presence flag, 0 for null or 1
 * followed by its contents, so the reader can tell null apart from empty.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.LocationKey
import com.yandex.passport.api.PassportLocation
import com.yandex.passport.internal.entities.EntityCreator
import com.yandex.passport.internal.network.ServiceUrlMap

data class UpdateableProperties(
    val urlOverride : ServiceUrlMap?,
    val locationsUrlOverride : LinkedHashMap<LocationKey, ServiceUrlMap>?,
    val productLocation : ArrayList<PassportLocation>?,
    val deviceGeoLocation : ArrayList<PassportLocation>?,
    val vpnBlockerAdditionalParams : LinkedHashMap<String, Array<String>>?
) : Parcelable {

    @Override
    override fun describeContents() = 0

    @Override
    override fun writeToParcel(dest : Parcel, flags : Int) {
        // Null writes only 0, so the reader must check the flag before reading a ServiceUrlMap.
        if (urlOverride == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            urlOverride.writeToParcel(dest, flags)
        }

        if (locationsUrlOverride == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // The map is written as its entry count followed by key and value pairs in
            // LinkedHashMap insertion order, which keeps the order the same across the parcel.
            dest.writeInt(locationsUrlOverride.size)
            for ((key, value) in locationsUrlOverride) {
                key.writeToParcel(dest, flags)
                value.writeToParcel(dest, flags)
            }
        }

        if (productLocation == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // A null list writes 0, while an empty list writes 1 then 0. These produce different
            // parcels and must stay distinct for the reader.
            dest.writeInt(productLocation.size)
            productLocation.forEach { it.writeToParcel(dest, flags) }
        }
        if (deviceGeoLocation == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(deviceGeoLocation.size)
            deviceGeoLocation.forEach { it.writeToParcel(dest, flags) }
        }

        if (vpnBlockerAdditionalParams == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // Each entry is a string key followed by its whole string array, which
            // writeStringArray writes with its own length.
            dest.writeInt(vpnBlockerAdditionalParams.size)
            for ((key, value) in vpnBlockerAdditionalParams) {
                dest.writeString(key)
                dest.writeStringArray(value)
            }
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR : Parcelable.Creator<UpdateableProperties> =
            EntityCreator<UpdateableProperties>(27)
    }
}
