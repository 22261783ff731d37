package com.yandex.passport.common.properties

import android.os.Parcel
import android.os.Parcelable

/**
 * The web sign-in pages' common switches that a [com.yandex.passport.sloth.data.SlothParams] carries:
 * taken from the host's web properties (none: all off) and whether the web flow is enabled.
 */
data class PropertyValue(
    val ignoreBackToNativeFallback: Boolean = false,
    val origin: String? = null,
    val isDarkTheme: Boolean = false,
    val webAmEnabled: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (ignoreBackToNativeFallback) 1 else 0)
        dest.writeString(origin)
        dest.writeInt(if (isDarkTheme) 1 else 0)
        dest.writeInt(if (webAmEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PropertyValue> = object : Parcelable.Creator<PropertyValue> {
            override fun createFromParcel(s: Parcel) = PropertyValue(s.readInt() != 0, s.readString(), s.readInt() != 0, s.readInt() != 0)

            override fun newArray(size: Int): Array<PropertyValue?> = arrayOfNulls(size)
        }
    }
}
