package app.scheme.touch

import com.jakewharton.rxrelay2.PublishRelay

/**
 * The touches on the scheme, as the scheme screen hands them in (its presenter passes its view's
 * touches on): a shown emergency alert collapses on one, and an expanded routes list goes back to
 * its first position.
 */
class SchemeTouchUseCase {
    val touches: PublishRelay<Any> = PublishRelay.create()
}
