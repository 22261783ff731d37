/*
 * Opens a station card from a link by deferring DispatchTask variant 3, so the task is built and
 * run anew for each subscription.
 */
package app.di

import android.net.Uri
import app.ad.screen.DispatchTask
import app.di.factory.StationPickHandler
import app.links.UriHandler
import io.reactivex.Single
import io.reactivex.SingleSource

class OpenStationCardLinkHandler(
    val openStationCardViaDeepLink: StationPickHandler,
) : UriHandler {
    override fun handle(uri: Uri): Single<Any?> =
        Single.defer { DispatchTask(uri, 3, this).call() as SingleSource<Any?> }
}
