/*
 * Parcelable view state of a promo entry: a visibility flag and a count of new promos, both
 * written as ints in one fixed order.
 */
package app.intents

import android.os.Parcel
import android.os.Parcelable

data class PromoViewState(val isVisible: Boolean,
                          val newPromoCount: Int) : Parcelable {

    /**
     * The flag goes out as 1 or 0 and must come before the count, because createFromParcel reads
     * the two ints in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isVisible) 1 else 0)
        dest.writeInt(newPromoCount)
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object CREATOR : Parcelable.Creator<PromoViewState?> {

        override fun createFromParcel(source: Parcel?): PromoViewState {
            // Any value other than 1 reads as false; a null parcel throws at the !! check.
            val isVisible = source!!.readInt() == 1
            val newPromoCount = source.readInt()
            return PromoViewState(isVisible, newPromoCount)
        }

        override fun newArray(size: Int): Array<out PromoViewState?> {
           return arrayOfNulls<PromoViewState>(size)
        }
    }
}
