/*
 * One transfer-station row's data; a null alertsSummary, workingState or comment means that
 * optional part is absent.
 */
package app.transfer.ui

import app.metro.scheme2.StationId
import app.station.card.ServiceInfo2
import state.ClassNames

data class TransferStationItem(
        val stationId: StationId,
        val stationName:String,
        val services: ArrayList<ServiceInfo2>,
        val alertsSummary: String?,
        val workingState: ClassNames?,
        val comment: String?) : ListItem
