/*
 * Parcelable bundle of a promo summary, banner display info and card info. writeToParcel chains
 * each part's own writer in turn, so the parcel is their concatenation with no separators or field
 * names.
 */
package promo.banner

import android.os.Parcel
import android.os.Parcelable
import app.parcel.creators2.TypedParcelCreator
import promo.PromoCardInfo
import promo.PromoSummary2

data class AdsBannerItem2(
    val promoSummary: PromoSummary2,
    val promoBannerInfo: PromoBannerInfo2,
    val cardInfo: PromoCardInfo
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdsBannerItem2> = TypedParcelCreator(11)
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order is summary, then banner info, then card info. A reader must consume them in
        // that same order, since Parcel data is positional.
        promoSummary.writeToParcel(dest, flags)
        promoBannerInfo.writeToParcel(dest, flags)
        cardInfo.writeToParcel(dest, flags)
    }

    /**
     * The printed name drops the "2" from the class name.
     */
    override fun toString() =
        "AdsBannerItem(promoSummary=$promoSummary, promoBannerInfo=$promoBannerInfo, cardInfo=$cardInfo)"

}
