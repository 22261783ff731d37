/*
 * Writes the web sign-in pages' switches and origin to a Parcel and, unlike the other property
 * classes here, reads them back with its own creator, so the write order and the read order sit
 * side by side and must stay equal.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable

/** The switches and origin of the web sign-in pages; read back as ParcelableFactory's kind 0 reads them. */
data class WebAmProperties(
    val ignoreUnsupportedLanguageFallback: Boolean,
    val ignoreExperimentSettings: Boolean,
    val ignoreWebViewCrash: Boolean,
    val ignoreBackToNativeFallback: Boolean,
    val origin: String?,
    val isDarkTheme: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (ignoreUnsupportedLanguageFallback) 1 else 0)
        dest.writeInt(if (ignoreExperimentSettings) 1 else 0)
        dest.writeInt(if (ignoreWebViewCrash) 1 else 0)
        dest.writeInt(if (ignoreBackToNativeFallback) 1 else 0)
        dest.writeString(origin)
        dest.writeInt(if (isDarkTheme) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebAmProperties> = object : Parcelable.Creator<WebAmProperties> {
            // Reads in the write order: four flags, then origin, then the dark-theme flag; any
            // nonzero int counts as true, and origin may come back null.
            override fun createFromParcel(s: Parcel): WebAmProperties =
                WebAmProperties(s.readInt() != 0, s.readInt() != 0, s.readInt() != 0, s.readInt() != 0, s.readString(), s.readInt() != 0)

            override fun newArray(size: Int): Array<WebAmProperties?> = arrayOfNulls(size)
        }
    }
}
