package app.scheme.touch

import io.reactivex.Observable

/**
 * The touches on the scheme, as the scheme screen hands them in: a shown emergency alert collapses
 * on one, and the routes list reacts to them.
 */
class SchemeTouchUseCase(val touches: Observable<*>)
