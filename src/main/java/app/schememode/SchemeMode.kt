package app.schememode

/** The scheme screen's mode: idle, a station in view, or a route. */
enum class SchemeMode { IDLE, STATION, ROUTING }
