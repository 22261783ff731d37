/*
 * Stateless singleton writing only the int 1, which TypedParcelCreator kind 0 discards before
 * returning this object.
 */
package parcelable

import android.os.Parcel

object UnitParcelC : ParcelItem {

    @JvmField
    val CREATOR = TypedParcelCreator(0)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
