/*
 * Adapts a MapKitAd to the AdPromo getters, each reading one field of the ad or of its client. The
 * description joins up to three client details and uses a default resource text when none is
 * present. Parceling writes the ad first and then the position as a screen name, and CREATOR comes
 * from ParcelCreator(9).
 */
package app.ad

import advert.MapKitAd
import android.os.Parcel
import android.os.Parcelable
import app.metro.scheme2.ParcelCreator

class BannerAd(val ad: MapKitAd, val sourceBannerPosition: Int) : AdPromo() {

    override fun getTitle(): String? = ad.siteActionTitle

    override fun getPicture(): AdMedia? = ad.bigBannerId?.let { PictureAd(it) }

    override fun getDescription(): String {
        // A blank name is treated like a missing one, so it drops out of the join below.
        val clientName = ad.client.name?.takeIf { !it.isBlank() }
        val inn =
            ad.client.tin?.takeIf { !it.isBlank() }?.let {
                resources.getString(
                    R.string.advertiser_inn_string,
                    it
                )
            }

        val ogrn = ad.client.id
        // Only non-blank ids are formatted into the ogrn resource string.
        val ogrn1 = ogrn
            ?.takeIf { !it.isBlank() }
            ?.let {
                resources.getString(
                    R.string.advertiser_ogrn_string,
                    ogrn
                )
            }
        // joinToString uses ", " by default, so a name X plus only the inn gives "X, " followed by
        // the formatted inn string.
        val join = listOfNotNull(
            clientName, inn, ogrn1
        ).joinToString()
        // When all three parts are null, the list is empty and join is "", so the default
        // advertiser text is returned instead.
        if (join.isBlank()) {
            return resources.getString(
                R.string.advertiser_default_info,
            )
        }

        return join
    }

    override fun getButtonText(): String? = ad.client.token

    override fun getSummaryText(): String = ad.description

    override fun getDisclaimer(): String? = ad.secondaryDisclaimer

    override fun getPhone(): String? = ad.phone

    override fun getLink(): String? = ad.siteUrl

    override fun getHeadline(): String? = ad.title

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ad.writeToParcel(dest, flags)
        // The banner position is stored by the name of its source screen.
        dest.writeString(
            when (sourceBannerPosition) {
                // Position 2 is written as "MAIN_SCREEN" and position 1 as "ROUTE_SCREEN".
                2 -> "MAIN_SCREEN"
                1 -> "ROUTE_SCREEN"
                else -> null!!
            }
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerAd> = ParcelCreator(9)
    }
}
