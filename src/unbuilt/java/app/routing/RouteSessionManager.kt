package app.routing

import app.ads.AdsSessionProvider
import app.scheme2.PreferredSchemeComponentProvider
import io.reactivex.Scheduler

class RouteSessionManager(schemeComponentProvider: PreferredSchemeComponentProvider,
                          val routeSelectionRepository: RouteSelectionRepository,
                          val routesProvider: RoutesProvider,
                          val adsSessionProvider: AdsSessionProvider,
                          val mainThreadScheduler: Scheduler) {

    /**
     * Built in the initializer; this is safe to pass because the used properties are constructor
     * parameters, already set.
     */
    val sessions = M4.c_2.F(schemeComponentProvider.schemeStore.w(RouteSessionFactory(this, 0)))

}
