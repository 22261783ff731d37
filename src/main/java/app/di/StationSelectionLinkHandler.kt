/*
 * Selects route stations from a link by deferring DispatchTask variant 4, built with the link and
 * this handler, so each subscription builds and runs the task again.
 */
package app.di

import android.net.Uri
import app.ad.screen.DispatchTask
import app.di.factory.StationResolver
import app.links.UriHandler
import app.scheme.stationselection.PickedStationResolver
import io.reactivex.Single
import io.reactivex.SingleSource

class StationSelectionLinkHandler(
    val stationSelectionUseCase: PickedStationResolver,
    val serviceStationResolver: StationResolver,
    val navigator: SchemeLayout,
) : UriHandler {
    override fun handle(uri: Uri): Single<Any?> =
        Single.defer { DispatchTask(uri, 4, this).call() as SingleSource<Any?> }
}
