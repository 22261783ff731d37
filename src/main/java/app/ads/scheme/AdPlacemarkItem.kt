/*
 * Wraps a native scheme ad placemark so it can be passed through a Parcel and turned into promo
 * info. Writing hands the native object to ParcelUtils; reading is left to the shared CREATOR.
 */
package app.ads.scheme

import android.os.Parcel
import android.os.Parcelable
import app.parcel.creators2.TypedParcelCreator
import com.yandex.metrokit.ads.features.SchemeAdPlacemarkItem
import nativeparcel.ParcelUtils
import promo.PromoId2
import promo.PromoSummary2

data class AdPlacemarkItem(val native: SchemeAdPlacemarkItem) : Parcelable {
    fun toPromoInfo(): PromoSummary2 {
        val summary = native.summary
        // Only the summary's id value and promo service name are carried over.
        return PromoSummary2(PromoId2(summary.id.value), summary.promoServiceName)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelUtils.write(dest, native)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdPlacemarkItem> = TypedParcelCreator(15)
    }
}
