package app.routing.legacy

/** A station of the old app's database (its History and Bookmarks tables), by its numeric id. */
data class LegacyStationId(val id: Int)
