package app.routing.restore

import io.reactivex.Observable

/**
 * Written (in no file; the route restore, app.di.MultiTaskCallable 7, reads it): where a restored
 * route's stations are looked up again, [stations] (the scheme components: each new scheme is
 * searched for the route's ends).
 */
class RouteRestorer(val stations: Observable<Any>)
