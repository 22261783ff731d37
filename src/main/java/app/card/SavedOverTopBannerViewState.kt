/*
 * Parcels the banner's shown flag as a single int, 1 for true and 0 for false; reading treats any
 * non-zero int as true.
 */
package app.card

import android.os.Parcel
import android.os.Parcelable
import route.ad.overtop.OverTopBannerViewState

data class SavedOverTopBannerViewState(val shown: Boolean) : Parcelable {

    constructor(state: OverTopBannerViewState) : this(state.shown)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (shown) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SavedOverTopBannerViewState> {
            override fun createFromParcel(parcel: Parcel) = SavedOverTopBannerViewState(parcel.readInt() != 0)

            override fun newArray(size: Int) = arrayOfNulls<SavedOverTopBannerViewState>(size)
        }
    }
}
