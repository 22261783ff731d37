package ads.feed

import app.route.duration.RouteWithAlternatives
import com.yandex.metrokit.ads.features.AdsRouteListSession

/**
 * The route sessions' ads (the routes list's AdsSessionProvider): each new list of routes gets the
 * ads manager's route list session.
 */
internal class AdsProviderHolder(public val adsManagerProvider: AdsManagerProvider) {

    /**
     * The route list session of the current ads context for [routes] (the routes list's
     * RouteWithAlternatives); null when there are no routes or no ads context yet.
     */
    fun newSession(routes: List<*>): AdsRouteListSession? {
        if (routes.isEmpty()) return null
        // The ads context replays the last one made; none is waited for.
        var context: AdsContext? = null
        adsManagerProvider.items.take(1).subscribe({ context = it }, {}).dispose()
        return context?.adsManager?.makeRoutesListSession(routes.map { (it as RouteWithAlternatives).route.route })
    }
}
