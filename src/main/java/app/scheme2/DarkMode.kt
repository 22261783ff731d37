package app.scheme2

/** The style the scheme is drawn in, resolved from the chooser's setting and the system flag. */
enum class DarkMode {
    LIGHT,
    DARK,
}
