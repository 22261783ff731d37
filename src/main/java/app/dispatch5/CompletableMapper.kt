package app.dispatch5

/** Where the scheme's first load (`SchemeInitPresenter`) leads; the launcher's navigator (`ExternalLinks`) is one. */
interface CompletableMapper
