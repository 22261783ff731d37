/*
 * Pairs a scheme summary with the scheme name shown in settings, and writes both into a Parcel in
 * field order.
 */
package app.settings

import android.os.Parcel
import android.os.Parcelable
import app.creator.ParcelCreator
import app.metro.scheme2.SchemeInfo

data class PreferenceScheme(
    val schemeSummary: SchemeInfo,
    val schemeName: String
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable also records the summary's concrete class ahead of its fields, unlike
        // the inline write used for the language code.
        dest.writeParcelable(schemeSummary, flags)
        dest.writeString(schemeName)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(26)
    }
}
