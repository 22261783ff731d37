/*
 * Wraps one Int so it can travel where a Parcelable is required, and the parcel holds only that
 * Int.
 */
package com.yandex.passport.internal.entities

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.data.network.EntityCreator

/**
 * This is not a data class, so two instances with equal values are not equal by equals.
 */
class IntValueParcelable(val value: Int) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntValueParcelable> = EntityCreator(14)
    }

}
