/*
 * Holds what SpecialSearchView renders, namely an optional header title, the card position and the
 * result items, and can write them to a Parcel.
 */
package app.special.search

import android.os.Parcel
import android.os.Parcelable
import ru.yandex.metro.special.ui.info.CardPosition
import ru.yandex.metro.special.ui.search.SpecialSearchItem

internal data class SpecialSearchViewState(
    val headerTitle: String?,
    val cardPosition: CardPosition,
    val searchItems: List<SpecialSearchItem>
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes the title, then the position by its enum name, then the item count, then each item;
     * any reader must consume them in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(headerTitle)
        dest.writeString(cardPosition.name)
        dest.writeInt(searchItems.size)
        searchItems.forEach { p -> dest.writeParcelable(p, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpecialSearchViewState> = ParcelCreator(1)
    }
}
