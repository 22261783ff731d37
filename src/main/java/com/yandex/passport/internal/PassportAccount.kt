package com.yandex.passport.internal

import android.accounts.Account
import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.stash.StashMap

/** A signed-in account as the library hands it out: its name, uids, user info, system account and stash. */
data class PassportAccount(
    val name: String,
    val uid: Uid,
    val masterUid: Uid?,
    val userInfo: UserInfo,
    val account: Account?,
    val stash: StashMap,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeParcelable(uid, flags)
        dest.writeParcelable(masterUid, flags)
        dest.writeParcelable(userInfo, flags)
        dest.writeParcelable(account, flags)
        stash.writeToParcel(dest, flags)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PassportAccount> = ParcelableCreator(3) as Parcelable.Creator<PassportAccount>
    }
}
