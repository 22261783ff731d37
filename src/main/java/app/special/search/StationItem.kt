/*
 * Describes one station row in the search results and writes its fields to a Parcel in declaration
 * order.
 */
package app.special.search

import android.os.Parcel
import android.os.Parcelable
import ru.yandex.metro.special.ui.search.SpecialSearchItem

import app.metro.scheme2.SchemeImage
import app.metro.scheme2.StationId

internal data class StationItem(
    val id: StationId,
    val title: String,
    val services: ArrayList<TaggedPair>,
    val pictogram: SchemeImage?,
    val contentDescription: Int?
) : SpecialSearchItem() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        id.writeToParcel(dest, flags)
        dest.writeString(title)
        // The count comes before the entries so a reader knows how many entries follow.
        dest.writeInt(services.size)
        services.forEach { p -> p.writeToParcel(dest, flags) }
        // Each nullable field is preceded by a presence flag: a null pictogram writes only 0,
        // while a present one writes 1 and then its own data. contentDescription follows the same
        // scheme.
        if (pictogram == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            pictogram.writeToParcel(dest, flags)
        }
        if (contentDescription == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(contentDescription)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StationItem> = ParcelCreator(2)
    }
}
