/*
 * Parcels an account record as nine nullable strings, written in declaration order.
 */
package com.yandex.passport.internal

import android.os.Parcel
import android.os.Parcelable

/** An account as the system account store keeps it: its name ("environment:uid") and stored texts. */
data class AccountRecord(
    val name: String,
    val masterToken: String?,
    val uid: String?,
    val userInfoBody: String?,
    val userInfoMeta: String?,
    val stashBody: String?,
    val accountType: String?,
    val affinity: String?,
    val extraData: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The strings are written name first and extraData last; a reader must take them in this
        // same order.
        listOf(name, masterToken, uid, userInfoBody, userInfoMeta, stashBody, accountType, affinity, extraData)
            .forEach(dest::writeString)
    }

    companion object {
        /**
         * The cast is unchecked because ParcelableCreator is not typed to AccountRecord.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<AccountRecord> = ParcelableCreator(0) as Parcelable.Creator<AccountRecord>
    }
}
