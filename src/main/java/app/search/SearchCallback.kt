package app.search

import app.startup.UserIdentifiers

/**
 * Told the device's identifiers once the analytics start-up gives both (app.startup.StartupListener),
 * or that it gave none.
 */
interface SearchCallback {
    fun onSuccess(identifiers: UserIdentifiers)

    fun onEmpty()
}
