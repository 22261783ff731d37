/*
 * Shares one stream of route sessions, restarted from the factory's mode 0 pipeline for each new
 * scheme state.
 */
package app.routing

import ads.feed.AdsProviderHolder
import app.scheme2.PreferredSchemeComponentProvider
import io.reactivex.Observable
import io.reactivex.Scheduler

class RouteSessionManager internal constructor(schemeComponentProvider: PreferredSchemeComponentProvider,
                          val routeSelectionRepository: RouteSelectionRepository,
                          val routesProvider: RoutesProvider,
                          internal val adsSessionProvider: AdsProviderHolder,
                          val mainThreadScheduler: Scheduler) {

    /**
     * replay(1).refCount() gives late subscribers the latest session and disposes the chain once
     * nobody subscribes.
     */
    val sessions = schemeComponentProvider.schemeState.switchMap { RouteSessionFactory(this, 0)(it) as Observable<*> }.replay(1).refCount()

}
