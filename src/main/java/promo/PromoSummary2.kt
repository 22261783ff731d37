package promo

import android.os.Parcel
import android.os.Parcelable

/** A promo's id with the name of the service that offers it; the id is written first, then the name. */
data class PromoSummary2(val promoId: PromoId2, val promoServiceName: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        promoId.writeToParcel(dest, flags)
        dest.writeString(promoServiceName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromoSummary2> = object : Parcelable.Creator<PromoSummary2> {
            override fun createFromParcel(parcel: Parcel): PromoSummary2 =
                PromoSummary2(PromoId2.CREATOR.createFromParcel(parcel), parcel.readString()!!)
            override fun newArray(size: Int): Array<PromoSummary2?> = arrayOfNulls(size)
        }
    }
}
