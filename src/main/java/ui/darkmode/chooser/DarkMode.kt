package ui.darkmode.chooser

/** The dark-mode setting the user picks in the chooser; saved by name in the preferences. */
enum class DarkMode {
    LIGHT,
    DARK,
    AUTO,
}
