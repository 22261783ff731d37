/*
 * RouterResult that carries a resource id and parcels it as a single int, which ParcelCreator mode
 * 1 reads back into a new instance.
 */
package com.yandex.passport.internal.ui.router

import android.os.Parcel

internal data class ImageResource(
    val value: Int,
) : RouterResult {

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(1)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(value)
    }
}
