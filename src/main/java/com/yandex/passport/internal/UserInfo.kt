/*
 * Holds the server's account of a user and writes it into a Parcel. The nullable uid and the three
 * switches each get a flag int first, so whatever reads the parcel must take every field in
 * exactly this order.
 */
package com.yandex.passport.internal

import android.os.Parcel
import android.os.Parcelable

/** What the server says of an account's user: ids, names, three optional switches and when it was read. */
data class UserInfo(
    val uid: Long?,
    val displayName: String?,
    val login: String?,
    val hasPassword: Boolean?,
    val hasPlus: Boolean?,
    val isChild: Boolean?,
    val email: String?,
    val publicName: String?,
    val updatedAt: Long,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, uid 42 writes 1 and then 42L, while a null uid writes only 0.
        if (uid == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeLong(uid) }
        dest.writeString(displayName)
        dest.writeString(login)
        listOf(hasPassword, hasPlus, isChild).forEach {
            // Each switch takes one or two ints: null writes 0, true writes 1 then 1, false writes
            // 1 then 0. The order is hasPassword, hasPlus, isChild.
            if (it == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (it) 1 else 0) }
        }
        dest.writeString(email)
        dest.writeString(publicName)
        dest.writeLong(updatedAt)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = ParcelableCreator(2) as Parcelable.Creator<UserInfo>
    }
}
