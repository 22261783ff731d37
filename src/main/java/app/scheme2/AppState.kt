/*
 * Immutable snapshot that SchemeFeature holds and updates: the scheme, station selection, picked
 * station, accent and selected route.
 */
package app.scheme2

import app.parcel.states.Accent
import app.parcel.states.PickState
import app.parcel.states.Selection2
import app.trigger.Trigger

data class AppState(
    val scheme: SchemeDescription,
    val stationsSelection: Selection2,
    val pickedStation: PickState,
    val accent: Accent,
    val selectedRoute: Trigger,
)
