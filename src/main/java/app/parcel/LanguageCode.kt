/*
 * Parcels a language code string; english is built from Locale.ENGLISH.language, which is "en",
 * and equality compares the code string.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import lorrirex.ParcelCreator
import java.util.Locale

/**
 * Parcelable language code model
 */
data class LanguageCode(val code: String) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, f: Int) = dest.writeString(code)
    override fun toString() = "Language(code=$code)"

    companion object {
        val english = LanguageCode(Locale.ENGLISH.language)
        /**
         * The cast gives callers a typed Parcelable.Creator; because generics are erased, the cast
         * is not checked at runtime.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = ParcelCreator(19) as Parcelable.Creator<LanguageCode>
    }
}
