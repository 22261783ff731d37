/*
 * Singleton RouterResult for a transparent background; it parcels as one placeholder int that
 * ParcelCreator mode 0 reads back.
 */
package com.yandex.passport.internal.ui.router

import android.os.Parcel

internal data object ColorTransparent : RouterResult {

    @JvmField
    val CREATOR = ParcelCreator(0)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
