package app.scheme.ui

/** The action that shows the scheme (app.intents.ActionMapper 6); nothing reads a member of it. */
object ShowSchemeAction
