/*
 * Shows a promo summary plus card info as an AdPromo, reading every visible field from
 * cardInfo.card. Summary is only carried through parceling. Title and button text are always null,
 * and the description is always the default advertiser text. Parceling writes summary and then
 * cardInfo, and CREATOR is ParcelCreator(10).
 */
package app.ad

import android.os.Parcel
import android.os.Parcelable
import app.metro.scheme2.ParcelCreator
import card.CardInfo
import promo.PromoSummary2

class SummaryCard(
    val summary: PromoSummary2,
    val cardInfo: CardInfo
) : AdPromo() {

    override fun getTitle(): String? = null

    override fun getPicture(): AdMedia? {
        // With no image URL the picture is null; otherwise the URL is wrapped in UrlAd.
        return cardInfo.card.getImageUrl()?.let { UrlAd(it) }
    }

    override fun getButtonText(): String? = null

    override fun getDescription(): String = resources.getString(R.string.advertiser_default_info)

    override fun getSummaryText(): String = cardInfo.card.getDescription()

    override fun getPhone(): String? = cardInfo.card.getPhone()

    override fun getLink(): String? = cardInfo.card.getLink()

    override fun getHeadline(): String = cardInfo.card.getTitle()

    override fun getDisclaimer(): String? = cardInfo.card.getTerms()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        summary.writeToParcel(dest, flags)
        cardInfo.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SummaryCard> = ParcelCreator(10)
    }
}
