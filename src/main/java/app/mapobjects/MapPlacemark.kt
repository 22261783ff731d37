package app.mapobjects

/** A placemark of the map: the model that a tap on it hands back, and its style. */
data class MapPlacemark(val model: Any, val style: PlacemarkStyle)
