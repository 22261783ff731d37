/*
 * Holds one selected station: its service station, selection kind, placemark style and a
 * surface-object selection flag.
 */
package app.selection

import app.metro.scheme2.ServiceStationId
import app.placemark.PlacemarkStyle

data class StationSelection(
    val serviceStationId: ServiceStationId,
    val kind: SelectionKind,
    val placemarkStyle: PlacemarkStyle,
    val selectSurfaceObject: Boolean
)
