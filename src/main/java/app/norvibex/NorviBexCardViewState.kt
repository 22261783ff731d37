/*
 * Parcelable snapshot of the card's position, TalkBack flag and optional header and station items,
 * which CREATOR must read back in the exact order writeToParcel writes them.
 */
package app.norvibex

import android.os.Parcel
import android.os.Parcelable
import app.special.search.ParcelCreator
import ru.yandex.metro.special.ui.station.CardPosition

data class NorviBexCardViewState(
    val cardPosition: CardPosition,
    val isTalkBackEnabled: Boolean,
    val headerItem: HeaderItem?,
    val stationItem: StationItem?
) : Parcelable {

    override fun describeContents() =0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        cardPosition.writeToParcel(dest, flags)
        dest.writeInt(if (isTalkBackEnabled) 1 else 0)
        // Each nullable item gets a presence marker before its fields: a null header with a
        // present station writes 0, then 1, then the station's two strings.
        if(headerItem == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            headerItem.writeToParcel(dest, flags)
        }
        if(stationItem == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            stationItem.writeToParcel(dest, flags)
        }

    }

    companion object {

        @JvmField
        val CREATOR = ParcelCreator<NorviBexCardViewState>(6)
    }
}
