/*
 * Holds a JWT string and its expiresIn number and flattens both into a Parcel; the CREATOR below
 * turns a Parcel back into a token.
 */
package com.yandex.passport.internal.entities

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.data.network.EntityCreator

data class JwtToken(
    val value: String,
    val expiresIn: Long
) : Parcelable {

    /**
     * Fields go in as value then expiresIn, and any reader must take them back in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeLong(expiresIn)
    }

    override fun describeContents() = 0

    companion object {
        // Shared creator, picked by its type index.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<JwtToken> = EntityCreator<JwtToken>(21)
    }

}
