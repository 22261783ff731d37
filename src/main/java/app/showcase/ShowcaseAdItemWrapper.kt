/*
 * Parcelable wrapper for a native showcase ad item. It is written through ParcelUtils and read
 * back by the typed creator.
 */
package app.showcase

import android.os.Parcel
import android.os.Parcelable
import nativeparcel.ParcelUtils
import app.parcel.creators2.TypedParcelCreator
import com.yandex.metrokit.ads.features.ShowcaseAdItem
import promo.PromoId2
import promo.PromoSummary2

data class ShowcaseAdItemWrapper(val adItem: ShowcaseAdItem) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShowcaseAdItemWrapper> = TypedParcelCreator(28)
    }

    /**
     * Each call makes a new wrapper around the item's banner info.
     */
    fun bannerInfo(): BannerInfoWrapper = BannerInfoWrapper(adItem.bannerInfo)

    /**
     * Turns the item's id value into a PromoId2 and pairs it with the promo service name.
     */
    fun toPromoItem(): PromoSummary2 = with(adItem.summary) {
        PromoSummary2(PromoId2(id.value), promoServiceName)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "ShowcaseAdItem(native=$adItem)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.writeNativeObject(dest, adItem)
    }
}
