package app.scheme.special

/** Where the special scheme screen (`SpecialSchemePresenter`) leads; the launcher's navigator (`ExternalLinks`) is one. */
interface SchemeNavigator
