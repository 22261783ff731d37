package app.appscreens

import io.reactivex.Completable

/** Opens the rate-app request once the app is ready to show it. */
interface RateAppScreenOpener {
    fun openWhenReady(): Completable
}
