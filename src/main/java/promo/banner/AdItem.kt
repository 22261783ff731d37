/*
 * Wraps one AdsBannerItem2 as an Ad. Parcelling passes straight through to the banner, so the
 * parcel holds only the banner's own data and nothing specific to AdItem.
 */
package promo.banner

import android.os.Parcel
import android.os.Parcelable
import app.ad.Ad
import app.parcel.creators2.TypedParcelCreator

data class AdItem(
    val banner: AdsBannerItem2
) : Ad() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdItem> = TypedParcelCreator(12)
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Delegating means the write order here is exactly the banner's own order.
        banner.writeToParcel(dest, flags)
    }

    override fun toString() = "Ad(banner=$banner)"

}
