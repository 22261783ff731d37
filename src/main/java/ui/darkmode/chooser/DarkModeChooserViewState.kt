/*
 * Holds the DarkMode that the chooser renders as its one checked row.
 */
package ui.darkmode.chooser

data class DarkModeChooserViewState(val darkModeStrategy: DarkMode)
