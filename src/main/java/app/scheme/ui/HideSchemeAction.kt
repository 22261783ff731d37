package app.scheme.ui

/** The action that hides the scheme (app.intents.ActionMapper 7); nothing reads a member of it. */
object HideSchemeAction
