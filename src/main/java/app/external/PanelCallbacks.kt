package app.external

import io.reactivex.Completable

/** The navigator that the settings' panels share: back to the root of the settings. */
interface PanelCallbacks {
    fun backToRootSettingsFragment(): Completable
}
