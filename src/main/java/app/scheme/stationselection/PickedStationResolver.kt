/*
 * Works out how picking a station changes a two-ended selection. applyItemSelection compares the
 * raw id of the pick with the raw ids of both ends, which it gets from resolveStationIds. A new
 * station replaces the end named by its label; a station already chosen either stays put or causes
 * the ends to swap. The stored repository is not read here.
 */
package app.scheme.stationselection

import app.metro.scheme2.ServiceStationId
import app.scheme2.SchemeFeature
import app.parcel.states.Selection2
import app.parcel.states.LabelKind
import app.parcel.states.StationSelectionInfo

class PickedStationResolver(schemeStateRepo: SchemeFeature) {

    val stateRepo: SchemeFeature = schemeStateRepo

    fun applyItemSelection(selection: Selection2, info: StationSelectionInfo): Selection2 {
        val result = resolveStationIds(selection)
        val stationId = info.id
        val item = stationId.stationId
        // The match uses stationId only, so the display service is ignored. For example, with (A,
        // B) and B picked as LEFT, the left end is A rather than B, so the result is (B, A); with
        // B picked as RIGHT, the selection stays (A, B).
        return if (result.first == item || result.second == item) {
            // Already selected: the ends are swapped unless the station sits on the requested side.
            val labelled = (when (info.label) {
                LabelKind.LEFT -> selection.first
                LabelKind.RIGHT -> selection.second
            }) as ServiceStationId?
            if (labelled?.stationId != stationId.stationId) Selection2(selection.second, selection.first) else selection
        } else {
            when (info.label) {
                LabelKind.LEFT -> selection.copy(first = stationId)
                LabelKind.RIGHT -> selection.copy(second = stationId)
            }
        }
    }

    companion object {
        fun resolveStationIds(selection: Selection2): Selection2 {
            val property = StationIdProperty.instance
            // Each end is reduced to its raw stationId, and null ends stay null.
            val first = selection.first?.let { property.get(it as ServiceStationId) }
            val second = selection.second?.let { property.get(it as ServiceStationId) }
            return Selection2(first, second)
        }
    }
}
