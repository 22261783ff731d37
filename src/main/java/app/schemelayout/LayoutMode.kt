package app.schemelayout

/** The scheme screen's layout: the bare scheme, or the scheme with a tapped station. */
enum class LayoutMode { BARE, STATION }
