/*
 * Each extension maps a toggle click to the switch's new value by reading the view holder's
 * current checked state and inverting it.
 */
package app.settings

import ui.darkmode.chooser.DarkMode

/**
 * A checked old switch gives LIGHT and an unchecked one gives DARK.
 */
val PreferencesRootViewHolder.darkModeToggled: Function1<Unit, DarkMode>
  get() = {
    if (getDarkModeOld2().checked) DarkMode.LIGHT else DarkMode.DARK
  }
val PreferencesRootViewHolder.touchSelectStationToggled: Function1<Unit, Boolean>
  get() = { _: Unit ->
    !touchStation.checked
  }
val PreferencesRootViewHolder.pushNotificationToggled: Function1<Unit, Boolean>
  get() = {
    !push.checked
  }
val PreferencesRootViewHolder.nfcCardReaderToggled: Function1<Unit, Boolean>
  get() = { _: Unit ->
    !getNfcRead2().checked
  }
