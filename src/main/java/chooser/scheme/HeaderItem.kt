/*
 * A list item holding one country code, whose parcel form is written entirely by the code's own
 * writeToParcel.
 */
package chooser.scheme

import android.os.Parcel
import android.os.Parcelable
import app.metro.scheme2.CountryCode2
import parcel.creator.ParcelCreator

data class HeaderItem(val countryCode: CountryCode2) : CompletableMapper {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No header-specific fields are added, so the parcel holds only the country code's own
        // form.
        countryCode.writeToParcel(parcel, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<HeaderItem> = ParcelCreator(17)
    }
}
