package app.intents

/** Where the scheme screen (`SchemePresenter`) leads; the launcher's navigator (`ExternalLinks`) is one. */
interface Navigator
