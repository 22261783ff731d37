package app.ui.layout

/** The direction in which a list's rows follow each other. */
enum class Orientation {
    /** Rows stand one under another. */
    VERTICAL,
}
