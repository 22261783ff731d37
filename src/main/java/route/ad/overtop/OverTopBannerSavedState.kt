/*
 * Parcelable flag recording whether a banner was shown, stored as one int: 1 for true, 0 for
 * false.
 */
package route.ad.overtop

import android.os.Parcel
import android.os.Parcelable

class OverTopBannerSavedState(val shown: Boolean) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (shown) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OverTopBannerSavedState> = object : Parcelable.Creator<OverTopBannerSavedState> {
            // Any non-zero int reads back as true.
            override fun createFromParcel(source: Parcel) = OverTopBannerSavedState(source.readInt() != 0)
            override fun newArray(size: Int) = arrayOfNulls<OverTopBannerSavedState>(size)
        }
    }
}
