package com.yandex.passport.internal.ui.account_upgrade

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.Theme
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.properties.ParcelableFactory

/**
 * What the account upgrade is started with, the account's [uid] and the screen's [theme], parcelled
 * as `properties/ParcelableFactory` (kind 7) reads it back.
 */
internal data class AccountUpgradeResult(val uid: Uid, val theme: Theme) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(uid, flags)
        dest.writeString(theme.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountUpgradeResult> = ParcelableFactory(7)
    }
}
