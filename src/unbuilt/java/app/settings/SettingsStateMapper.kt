package app.settings

import ui.darkmode.chooser.DarkMode

/**
 * A checked toggle maps to LIGHT and an unchecked one to DARK. The Boolean lambdas below return
 * the negation of the current checked state.
 */
val PreferencesRootViewHolder.darkMode: Function1<Unit, DarkMode>
  get() = {
    if (darkModeToggle.checked) DarkMode.LIGHT else DarkMode.DARK
  }
val PreferencesRootViewHolder.touchSelectStationToggled: Function1<Unit, Boolean>
  get() = { _: Unit ->
    !touchSelectStationToggle.checked
  }
val PreferencesRootViewHolder.feedback: Function1<Unit, Boolean>
  get() = {
    !feedbackToggle.checked
  }
val PreferencesRootViewHolder.nfcCardReaderToggled: Function1<Unit, Boolean>
  get() = { _: Unit ->
    !nfcCardReaderToggle.checked
  }
