/*
 * Holds AppState's stationsSelection reference, which StationsInfoProvider observes.
 */
package app.scheme.stationselection

import app.scheme2.AppState

object StationsSelectionProperty {
    val instance = AppState::stationsSelection
}
