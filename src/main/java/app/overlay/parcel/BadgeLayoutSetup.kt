package app.overlay.parcel

import app.fragment.backstack.BackStackState

/** Where the scheme's overlay (`OverlayPresenter`) leads; the launcher's navigator (`ExternalLinks`) is one. */
interface BadgeLayoutSetup {
    fun post(action: (BackStackState) -> Any?)

    /** A route from [from] to [to] in an outside maps app, asked for as [type] (DeferredAction 1). */
    fun openRoute(from: app.parcel.GeoObject2?, to: app.parcel.GeoObject2?, type: app.external.ExternalLinkType)
}
