package com.yandex.passport.common.ebs

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.common.core.d_2
import parcelable.TypedParcelCreator

/**
 * The biometric SDK's value holding a one-string value, parcelled by TypedParcelCreator 22 (the value
 * inline, through its own creator). The name is R8's.
 */
data class g_2(val value: d_2) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        value.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = TypedParcelCreator(22) as Parcelable.Creator<g_2>
    }
}
