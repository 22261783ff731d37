package app.external

import io.reactivex.Completable

/** Opens the routes list for the picked From and To stations (the navigation's RouteListOpenerImpl). */
interface RouteListOpener {
    fun openRouteList(): Completable
}
