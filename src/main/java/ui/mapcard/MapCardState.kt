package ui.mapcard

import android.os.Parcelable
import app.parcel.GeoRectNative
import app.scheme2.DarkMode

/** The entrances card's state: the map's region and style, with or without the station's entrances. */
sealed class MapCardState : Parcelable {
    abstract val mapRegion: GeoRectNative
    abstract val darkMode: DarkMode
}
