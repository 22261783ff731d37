/*
 * Parcelable card state with only a map region and dark mode; bind hides the card for it.
 */
package ui.mapcard

import android.os.Parcelable
import app.parcel.GeoRectNative
import app.scheme2.DarkMode
import kotlinx.parcelize.Parcelize

@Parcelize
data class NoDataState(
        override val mapRegion: GeoRectNative,
        override val darkMode: DarkMode
) : MapCardState(), Parcelable {
    override fun toString(): String = "NoData(mapRegion=$mapRegion, darkMode=$darkMode)"
}
