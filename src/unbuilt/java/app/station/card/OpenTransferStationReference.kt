package app.station.card

import app.registry.ModeDispatcher
import app.reactive.MappedFlow
import app.reactive.subjects.EventStream
import io.reactivex.Observable

object OpenTransferStationReference : (StationListHolder) -> Observable<*> {

    override fun invoke(presenter: StationListHolder): Observable<*> {
        // Primary and secondary transfer clicks each go through their own ModeDispatcher case, 25
        // and 26. Observable.p then joins them into one stream.
        val adapter = (presenter as StationListHolderView).adapter
        val clicks = adapter.transferStations.observeClicks()
        val clickFunction = TransferClickFunction
        val clickMapper = ModeDispatcher(25)
        val mappedClicks = MappedFlow(clicks, clickMapper, 4)
        // Secondary clicks must be an EventStream, or this cast throws.
        val secondaryClicks = adapter.transferStations.secondaryClicks as EventStream<*>
        val secondaryClickFunction = TransferSecondaryClickFunction
        val secondaryClickMapper = ModeDispatcher(26)
        return Observable.merge(mappedClicks, MappedFlow(secondaryClicks, secondaryClickMapper, 4))
    }
}
