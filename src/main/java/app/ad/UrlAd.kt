/*
 * Holds a media URL as AdMedia and parcels it as a single string; CREATOR comes from
 * ParcelCreator(12).
 */
package app.ad

import android.os.Parcel
import android.os.Parcelable
import app.metro.scheme2.ParcelCreator

class UrlAd(val url: String) : AdMedia() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UrlAd> = ParcelCreator(12)
    }

}
