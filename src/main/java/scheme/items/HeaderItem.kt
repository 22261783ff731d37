/*
 * A parcelable list row holding one country code; parcelling writes only that code, and its
 * creator is ParcelCreator(6).
 */
package scheme.items

import android.os.Parcel
import android.os.Parcelable
import app.metro.scheme2.CountryCode
import app.overlay.parcel.ParcelCreator

data class HeaderItem(
    val countryCode: CountryCode
) : SchemeRow {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        countryCode.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HeaderItem> = ParcelCreator(6)
    }
}
