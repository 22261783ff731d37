package app.events

import advert.BannerSearchManager
import com.yandex.advertkit.advert.MetroBannerSession
import com.yandex.mapkit.GeoObject
import com.yandex.mapkit.geometry.Point
import io.reactivex.MaybeEmitter
import io.reactivex.MaybeOnSubscribe

/**
 * The banner manager's metro banner request for a place, as `route/context/RouteContext` makes it
 * (and makes it through this class): the ad SDK's manager of page [pageId], asked for the banner of
 * [points] and then [destination] (RouteContext gives none), from the user's [userPosition] (null
 * when unknown). `advert.SchemeStepFunction` 0. Disposing cancels the request. Guess: the name the
 * step gets is the page id, the items its points.
 */
class SearchTask(
    private val repository: BannerSearchManager,
    private val pageId: String,
    private val userPosition: Point?,
    private val points: List<*>,
    private val destination: Point?,
) : MaybeOnSubscribe<GeoObject> {

    override fun subscribe(emitter: MaybeEmitter<GeoObject>) {
        val manager = repository.bannerManager
            ?: repository.advertComponent.createMetroBannerManager(pageId).also { repository.bannerManager = it }
        val places = points.filterIsInstance<Point>() + listOfNotNull(destination)
        val session = manager.requestMetroBanner(places, userPosition, MetroBannerSession.MetroBannerListener { emitter.onSuccess(it) })
        repository.bannerSession = session
        emitter.setCancellable(session::cancel)
    }
}
