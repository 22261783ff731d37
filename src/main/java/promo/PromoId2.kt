package promo

import android.os.Parcel
import android.os.Parcelable

/** A promo's id as the app's screens and parcels carry it; only the id string is written. */
data class PromoId2(val id: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromoId2> = object : Parcelable.Creator<PromoId2> {
            override fun createFromParcel(parcel: Parcel): PromoId2 = PromoId2(parcel.readString()!!)
            override fun newArray(size: Int): Array<PromoId2?> = arrayOfNulls(size)
        }
    }
}
