/*
 * Parcels a sign-in screen's theme as its constant name. writeToParcel writes the name, and the
 * creator reads it back with valueOf, so both sides must keep the same constant names.
 */
package com.yandex.passport.api

import android.os.Parcel
import android.os.Parcelable

/** The theme a sign-in screen is drawn in, carried in parcels by name. */
enum class PassportTheme : Parcelable {
    LIGHT, DARK, FOLLOW_SYSTEM;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PassportTheme> = object : Parcelable.Creator<PassportTheme> {
            // A null string, or a name that matches no constant, throws instead of falling back to
            // a default.
            override fun createFromParcel(source: Parcel): PassportTheme = valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<PassportTheme?> = arrayOfNulls(size)
        }
    }
}
