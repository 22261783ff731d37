package app.di

/** Where the route deep link (`StationSelectionLinkHandler`) leads; the launcher's navigator (`ExternalLinks`) is one. */
interface SchemeLayout
