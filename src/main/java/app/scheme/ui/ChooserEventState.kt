package app.scheme.ui

import app.updatebar.UpdateBarState

/** The update bar's notice that the new scheme is shown; it goes away after two seconds. */
object ChooserEventState : UpdateBarState()
