package app.navigation

import io.reactivex.Completable

/**
 * Resets the station search when the search screen hands on to a route or a station
 * (search.CompositeSearchRouter joins it with the route list and station card openers; the scheme
 * view model holds it beside the scheme's and route's resetters).
 */
interface SearchResetter {
    /** Leaves the search: the scheme opens with its start card (SchemeOpenerImpl). */
    fun openScheme(): Completable
}
