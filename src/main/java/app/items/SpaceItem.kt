/*
 * A list item holding one integer size, parcelled as that single int.
 */
package app.items

import android.os.Parcel

data class SpaceItem(val size: Int) : ListItem {

    companion object {
        @JvmField
        val CREATOR = ItemCreator<SpaceItem>(8)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(size)
    }
}
