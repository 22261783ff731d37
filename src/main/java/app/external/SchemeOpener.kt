package app.external

import io.reactivex.Completable

/** Opens the scheme with its start card (the navigation's SchemeOpenerImpl). */
interface SchemeOpener {
    fun openScheme(): Completable
}
