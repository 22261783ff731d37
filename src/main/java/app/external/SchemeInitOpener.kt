package app.external

import io.reactivex.Completable

/** Opens the first run's scheme choice and download (the navigation's SchemeInitOpenerImpl). */
interface SchemeInitOpener {
    fun openSchemeInit(): Completable
}
