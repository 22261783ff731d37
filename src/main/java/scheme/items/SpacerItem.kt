/*
 * A singleton spacer row; parcelling writes only the integer 1, and its creator is
 * ParcelCreator(8).
 */
package scheme.items

import android.os.Parcel
import android.os.Parcelable
import app.overlay.parcel.ParcelCreator

object SpacerItem : SchemeRow {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents() = 0

    @JvmField
    val CREATOR: Parcelable.Creator<SpacerItem> = ParcelCreator(8)
}
