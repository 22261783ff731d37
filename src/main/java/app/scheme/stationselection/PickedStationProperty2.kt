/*
 * Holds AppState's pickedStation reference, which SchemeStateActions passes to observeState.
 */
package app.scheme.stationselection

import app.scheme2.AppState

object PickedStationProperty2 {
    val instance = AppState::pickedStation
}
