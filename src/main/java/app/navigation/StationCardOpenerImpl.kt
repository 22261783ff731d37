/*
 * Opens a station card through a deferred Completable whose action, StationCardRunnable, reads
 * this opener's public masterNavigator; each subscription posts again, and nothing is posted
 * without one.
 */
package app.navigation

import app.external.ExternalLinks
import app.external.StationCardOpener
import app.map.TapSource
import app.metro.scheme2.StationId
import app.map.TapType
import io.reactivex.Completable

class StationCardOpenerImpl(
    val masterNavigator: ExternalLinks
) : StationCardOpener {
    override fun openStationCard(
        stationId: StationId,
        tapType: TapType?,
        tapSource: TapSource?
    ): Completable =
        Completable.fromAction(StationCardRunnable(
                this,
                stationId,
                tapType,
                tapSource,
            ))
}
