package app.station.card

import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable

/**
 * Every close button click becomes one close intent.
 */
object CloseIntentsReference : (StationListHolder) -> Observable<*> {
    override fun invoke(presenter: StationListHolder): Observable<*> =
        with(presenter.stationHeader) {
            RxView.clicks(close).map { Unit }
        }
}
