/*
 * A parcelable list row for one scheme, holding its id, title and optional icon URL. Parcelling
 * writes the id, then the title, then the icon URL; its creator is ParcelCreator(7).
 */
package scheme.items

import android.os.Parcel
import android.os.Parcelable
import app.metro.scheme2.SchemeId
import app.overlay.parcel.ParcelCreator

data class SchemeItem(
    val id: SchemeId,
    val title: String,
    val iconUrl: String?
) : SchemeRow {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        id.writeToParcel(dest, flags)

        dest.writeString(title)
        dest.writeString(iconUrl)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SchemeItem> = ParcelCreator(7)
    }
}
