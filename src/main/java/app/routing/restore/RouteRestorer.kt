package app.routing.restore

import io.reactivex.Observable

/**
 * Where a restored route's stations are looked up again, [stations] (the scheme components: each
 * new scheme is searched for the route's ends). The route restore, app.di.MultiTaskCallable 7,
 * reads it.
 */
class RouteRestorer(val stations: Observable<Any>)
