package app.station.card

import app.mapping.UnitMapper
import app.reactive.MappedFlow
import app.view.ViewEvents
import io.reactivex.Observable

/**
 * Every close button click becomes one close intent. The holder must be a StationListHolderView.
 */
object CloseIntentsReference : (StationListHolder) -> Observable<*> {
    override fun invoke(presenter: StationListHolder): Observable<*> =
        with((presenter as StationListHolderView).stationHeader) {
            MappedFlow(ViewEvents.clicks(closeButton), UnitMapper, 4)
        }
}
