package promocard

import android.os.Parcel
import android.os.Parcelable
import app.parcel.creators2.TypedParcelCreator
import com.yandex.metrokit.ads.features.PromoCardInfoSimple
import nativeparcel.NativeParcels

/** A promo card as the scheme library gives it; parcelled as its archive (TypedParcelCreator kind 10). */
class PromoCardItem(val card: PromoCardInfoSimple) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        NativeParcels.write(dest, card)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromoCardItem> = TypedParcelCreator(10)
    }
}
