/*
 * Combines five navigation roles in one object by forwarding each call unchanged to the opener
 * given for that role. The returned Completable is the wrapped opener's own, so its deferral and
 * error behaviour carry through. Nothing is added, cached or reordered.
 */
package app.scheme5

import app.external.RouteListOpener
import app.external.SchemeAdOpener
import app.external.SchemeInitOpener
import app.external.SchemeResetter
import app.external.StationCardOpener
import app.lambdas.AdPlacemarkModel
import app.map.TapSource
import app.metro.scheme2.StationId
import app.map.TapType
import io.reactivex.Completable

class SchemeNavigatorDelegate(
    private val routeListOpener: RouteListOpener,
    private val stationCardOpener: StationCardOpener,
    private val schemeResetter: SchemeResetter,
    private val schemeInitOpener: SchemeInitOpener,
    private val schemeAdOpener: SchemeAdOpener,
) : RouteListOpener, StationCardOpener, SchemeResetter, SchemeInitOpener, SchemeAdOpener {

    override fun openAd(ad: AdPlacemarkModel): Completable =
        schemeAdOpener.openAd(ad)

    override fun openRouteList(): Completable = routeListOpener.openRouteList()

    override fun reset(): Completable = schemeResetter.reset()

    /**
     * Null tapType and tapSource pass through as they are; the injected opener decides what they
     * default to.
     */
    override fun openStationCard(
        stationId: StationId,
        tapType: TapType?,
        tapSource: TapSource?
    ): Completable =
        stationCardOpener.openStationCard(stationId, tapType, tapSource)

    override fun openSchemeInit(): Completable = schemeInitOpener.openSchemeInit()
}
