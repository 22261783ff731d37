/*
 * Parcelable pair of a required title and an optional subtitle, written in that order so that
 * TypedParcelCreator kind 1 can read them back.
 */
package parcelable

import android.os.Parcel

class TitledParcel(@JvmField val title: String, @JvmField val subtitle: String?) : ParcelItem {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
    }

    companion object {
        @JvmField
        val CREATOR = TypedParcelCreator(1)
    }
}
