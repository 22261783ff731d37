/*
 * List item for a station's entrances: location, map area, button label and language.
 */
package app.transfer.ui

import app.parcel.GeoObject2
import app.parcel.GeoRectNative
import app.parcel.LanguageCode

data class StationEntrancesItem(
    val location: GeoObject2,
    val mapArea: GeoRectNative,
    val openMapsButtonText: String,
    val language: LanguageCode
) : ListItem
