package app.metro.scheme2

import android.os.Parcel
import android.os.Parcelable
import app.parcel.creators.ParcelCreator
import app.parcel.LanguageCode

import java.util.ArrayList

/**
 * Parcelable container for scheme languages.
 *
 * @property default Default scheme language.
 * @property all Available scheme languages.
 */
data class SchemeLanguages(
    val default: LanguageCode,
    val all: ArrayList<LanguageCode>
) : Parcelable {
    /**
     * Nothing in the parcel needs special handling, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Order is default, count, then entries; reading must follow the same order.
        default.writeToParcel(dest, flags)
        // The count tells the reader how many entries follow. An empty list writes 0 and nothing
        // else.
        dest.writeInt(all.size)
        all.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SchemeLanguages> = ParcelCreator(17)
    }
}
