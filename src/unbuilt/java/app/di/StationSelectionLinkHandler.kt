package app.di

import android.net.Uri
import app.ad.screen.DispatchTask
import app.di.factory.StationResolver
import app.links.UriHandler
import app.routing.overlay.StationSelectionUseCase
import io.reactivex.Single
import app.rx.d_2

class StationSelectionLinkHandler(
    val stationSelectionUseCase: StationSelectionUseCase,
    val serviceStationResolver: StationResolver,
    val navigator: SchemeLayout,
) : UriHandler {
    /**
     * Selector 4; the use case, resolver and navigator are public so DispatchTask can reach them
     * through this.
     */
    override fun handle(uri: Uri): Single<Any?> =
        d_2(DispatchTask(uri, 4, this), 0)
}
