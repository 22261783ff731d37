package com.yandex.passport.internal.ui.router

import android.os.Parcel

/** The router's background when nothing sets another: the roundabout's. */
internal data object DefaultBackground : RouterResult {

    @JvmField
    val CREATOR = ParcelCreator(2)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
