package card

import android.os.Parcel
import android.os.Parcelable
import com.yandex.metrokit.ads.features.PromoCardInfoSimple
import nativeparcel.NativeParcels

/** A promo card's texts, image and links, as the scheme library gives them; parcelled as its archive. */
class CardInfo(val card: PromoCardInfoSimple) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        NativeParcels.write(dest, card)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardInfo> = object : Parcelable.Creator<CardInfo> {
            override fun createFromParcel(parcel: Parcel): CardInfo =
                CardInfo(NativeParcels.read(parcel, PromoCardInfoSimple::class.java))

            override fun newArray(size: Int): Array<CardInfo?> = arrayOfNulls(size)
        }
    }
}
