package app.scheme.ui

/** Where the scheme selection (`SchemeSelectionPresenter`) leads; the launcher's navigator (`ExternalLinks`) is one. */
interface PanelCallbacks
