/*
 * Holds two codes, an optional verification URL and two integers, and writes them to a Parcel
 * field by field.
 */
package com.yandex.passport.internal.entities

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.data.network.EntityCreator

data class DeviceCode(
    val deviceCode: String,
    val userCode: String,
    val verificationUrl: String?,
    val interval: Int,
    val expiresIn: Int,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Parcels carry no field names, so this write order must match the creator's read order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deviceCode)
        dest.writeString(userCode)
        // Parcel.writeString accepts null, so a missing URL needs no check here.
        dest.writeString(verificationUrl)
        dest.writeInt(interval)
        dest.writeInt(expiresIn)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceCode> = EntityCreator(19)
    }
}
