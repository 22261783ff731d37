package app.overlay.parcel

import app.fragment.backstack.BackStackState

/** Where the scheme's overlay (`OverlayPresenter`) leads; the launcher's navigator (`ExternalLinks`) is one. */
interface BadgeLayoutSetup {
    fun post(action: (BackStackState) -> Any?)
}
