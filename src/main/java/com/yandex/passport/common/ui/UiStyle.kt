package com.yandex.passport.common.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * The sign-in screens' light/dark style: fixed light, fixed dark, or the system's setting. Parcelled
 * by name. R8's `common.ui.a_2` (`createSystemBarStyle` and `toSlothUiTheme` read
 * its ordinals in this order: light, dark, the system's).
 */
enum class UiStyle : Parcelable {
    LIGHT,
    DARK,
    FOLLOW_SYSTEM;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UiStyle> {
            override fun createFromParcel(parcel: Parcel): UiStyle = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<UiStyle?> = arrayOfNulls(size)
        }
    }
}
