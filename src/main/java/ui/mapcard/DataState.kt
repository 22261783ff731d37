/*
 * Parcelable card state used when entrance data is present: it carries the map region and dark
 * mode required by MapCardState, plus a title, an entrance list and a card position, and prints
 * with a Data prefix.
 */
package ui.mapcard

import android.os.Parcelable
import app.parcel.GeoRectNative
import app.scheme2.DarkMode
import kotlinx.parcelize.Parcelize
import ru.yandex.metro.stationentrances.ui.CardPosition

@Parcelize
data class DataState(
        override val mapRegion: GeoRectNative,
        override val darkMode: DarkMode,
        val title: String,
        val entrances: List<Parcelable>,
        val cardPosition: CardPosition
) : MapCardState(), Parcelable {
    override fun toString(): String =
            "Data(mapRegion=$mapRegion, darkMode=$darkMode, title=$title, entrances=$entrances, cardPosition=$cardPosition)"
}
