/*
 * Pairs a language code with the name shown for it in settings, and writes both into a Parcel in
 * field order.
 */
package app.settings

import android.os.Parcel
import android.os.Parcelable
import app.creator.ParcelCreator
import app.parcel.LanguageCode

data class PreferenceLanguage(
    val schemeLanguage: LanguageCode,
    val schemeLanguageDisplayName: String
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The code writes its own fields inline with no type header, so a reader has to know a
        // LanguageCode comes first.
        schemeLanguage.writeToParcel(dest, flags)
        dest.writeString(schemeLanguageDisplayName)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(25)
    }
}
