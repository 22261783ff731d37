package ui.darkmode.chooser

/** The appearance the user picks: stored by its name, AUTO follows the system's night mode. */
enum class DarkMode {
    LIGHT,
    DARK,
    AUTO
}
