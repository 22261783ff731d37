/*
 * Holds the same stationsSelection property reference as StationsSelectionProperty, in a separate
 * object.
 */
package app.scheme.stationselection

import app.scheme2.AppState

object StationsSelectionRef {
    val instance = AppState::stationsSelection
}
