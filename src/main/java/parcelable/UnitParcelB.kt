/*
 * Stateless singleton parcelable whose whole payload is the int 1; its CREATOR is ItemCreator kind
 * 29.
 */
package parcelable

import android.os.Parcel
import items.ItemCreator

object UnitParcelB : ParcelItem {

    @JvmField
    val CREATOR = ItemCreator(29)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
