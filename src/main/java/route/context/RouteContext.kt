package route.context

import ads.debug.AdDebugFlowFactory
import advert.BannerSearchManager
import advert.MapKitAd
import app.advert.AdvertSettings
import app.events.SearchTask
import app.di3.SchemeHolder
import app.lambdas.AdResult
import app.lambdas.MapKitAdResult
import app.metro.scheme2.StationId
import app.route.duration.RideRouteSection
import app.route.duration.RouteWithAlternatives
import app.scheme2.PreferredSchemeComponentProvider
import com.yandex.mapkit.geometry.Point
import experiments.ExperimentsStorage
import io.reactivex.Maybe
import io.reactivex.Observable
import metro.surface.FunctionRefDispatcher
import route.ad.overtop.AdPlacement

/**
 * What the over-top banner's requests are made in (OverTopBannerPresenter): the current scheme,
 * the banner search, the ads' debug flow and settings, and the experiments. It loads the banners
 * (DispatchTask 23): the ad SDK's metro banner for a route's or a station's places, with its
 * picture.
 */
class RouteContext(
    val preferredSchemeComponentProvider: PreferredSchemeComponentProvider,
    val bannerSearchManager: BannerSearchManager,
    val adDebugFlowFactory: AdDebugFlowFactory,
    val adDebugSettings: AdvertSettings,
    val experimentsStorage: ExperimentsStorage,
) {

    /** The banner for the stations that [route] rides through; with no route, for no places. */
    fun loadForRoute(route: RouteWithAlternatives?, source: AdPlacement): Maybe<AdResult> {
        val stations = route?.alternatives.orEmpty().filterIsInstance<RideRouteSection>().flatMap { ride ->
            ride.routeSection.kind.ride!!.stationStops.map { StationId(it.station.station.id) }
        }
        return locations(stations).flatMap { load(it, source) }
    }

    /** The banner for the station's place. */
    fun loadForStation(id: StationId, source: AdPlacement): Maybe<AdResult> =
        locations(listOf(id)).flatMap { load(it, source) }

    /** The places of the stations on the current scheme, in their order. */
    private fun locations(stations: List<StationId>): Maybe<List<Point>> =
        preferredSchemeComponentProvider.schemeState.firstElement().flatMap { component ->
            val info = (component as SchemeHolder).schemeInfoService()
            Observable.fromIterable(stations)
                .concatMapMaybe { info.stationDetails(it) }
                .map { Point(it.details.location.lat, it.details.location.lon) }
                .toList()
                .toMaybe()
        }

    /**
     * The ad SDK's metro banner for the places, as an ad of the placement's page, with its picture;
     * none when the billboard is no ad. The request is app/events/SearchTask's, from no user position;
     * disposing cancels it.
     */
    private fun load(points: List<Point>, source: AdPlacement): Maybe<AdResult> {
        val search = bannerSearchManager
        val pageId = search.adDebugManager.preferenceManager.readValue<String>(search.adDebugManager.pageIdPrefs.getValue(source))
        val banners = Maybe.create(SearchTask(search, pageId, null, points, null)).subscribeOn(search.mainThreadScheduler)
        val toAd = FunctionRefDispatcher(1, search, BannerSearchManager::class.java, "toMapKitAd",
            "toMapKitAd(Lcom/yandex/mapkit/GeoObject;)Lru/yandex/metro/ad/domain/mapkit/MapKitAd;", 0, 4)
        return banners.flatMap { banner ->
            val ad = toAd(banner) as MapKitAd?
            if (ad == null) Maybe.empty() else search.loadBanner(ad.bannerId).map { MapKitAdResult(ad, it as android.graphics.Bitmap) }
        }
    }
}
