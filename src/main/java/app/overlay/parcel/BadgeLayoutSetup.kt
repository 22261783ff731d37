package app.overlay.parcel

/** Where the scheme's overlay (`OverlayPresenter`) leads; the launcher's navigator (`ExternalLinks`) is one. */
interface BadgeLayoutSetup
