/*
 * Holds one account's uid, optional names and avatar, phone number and alias type, serialized by
 * kotlinx and parcelled by hand.
 */
package com.yandex.passport.data.network

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class MasterMember(
    val uid: Long,
    val displayLogin: String? = null,
    val publicName: String? = null,
    val phoneNumber: String,
    val avatarUrl: String? = null,
    val primaryAliasType: Int
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Fields are written in declaration order; CREATOR must read them back in the same order and
     * types, or later fields shift.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(uid)
        writeString(displayLogin)
        writeString(publicName)
        writeString(phoneNumber)
        writeString(avatarUrl)
        writeInt(primaryAliasType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MasterMember> = EntityCreator(5)
    }
}
