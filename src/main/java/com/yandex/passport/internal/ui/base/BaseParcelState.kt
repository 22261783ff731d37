package com.yandex.passport.internal.ui.base

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.properties.ParcelableFactory

/**
 * A screen's saved state, holding the [superState] it was saved over (a guess from its name; nothing
 * reads more; `properties/ParcelableFactory` kind 16 makes it from the parcel).
 */
open class BaseParcelState(val superState: Parcelable?) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readParcelable<Parcelable>(BaseParcelState::class.java.classLoader))

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(superState, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseParcelState> = ParcelableFactory(16)
    }
}
