/*
 * Identifies a pin by service station and selection kind; equality compares both.
 */
package app.selection

import app.metro.scheme2.ServiceStationId

data class PinId(
    val serviceStationId: ServiceStationId,
    val selectionKind: SelectionKind
)
