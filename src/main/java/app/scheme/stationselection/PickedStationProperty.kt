/*
 * Holds a reference to AppState's pickedStation property, for use as a state selector.
 */
package app.scheme.stationselection

import app.scheme2.AppState

object PickedStationProperty {
    val instance = AppState::pickedStation
}
