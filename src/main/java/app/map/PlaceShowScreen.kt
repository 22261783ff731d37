package app.map

/** The screen that shows an ad's place: the route screen or the main (scheme) screen. */
enum class PlaceShowScreen { ROUTE, MAIN }
