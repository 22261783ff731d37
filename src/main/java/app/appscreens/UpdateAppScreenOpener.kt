package app.appscreens

import io.reactivex.Completable

/** Opens the screen that asks to update the app, for the lowest app version the startup config allows. */
interface UpdateAppScreenOpener {
    fun openUpdateScreen(minVersion: String): Completable
}
