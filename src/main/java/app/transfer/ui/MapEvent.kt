package app.transfer.ui

import app.items.DepartureItem
import app.items.DestinationItem

/**
 * The clicks that the route details' station rows hand on: the taxi and open-maps buttons, a swap
 * of the stations, a ride's departure or arrival station (its info) and
 * a stops group row ([ClickMarker] carries the group).
 */
sealed class MapEvent {
    object ClickOpenMaps : MapEvent()
    object ClickCallTaxi : MapEvent()
    object SwapStations : MapEvent()
    data class ClickDepartureStation(val item: DepartureItem) : MapEvent()
    data class ClickDestinationStation(val item: DestinationItem) : MapEvent()
    data class ClickMarker(val payload: Any) : MapEvent()
}
