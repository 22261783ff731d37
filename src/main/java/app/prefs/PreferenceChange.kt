package app.prefs

/** A stored setting changed: its key and its new value (null once removed). */
data class PreferenceChange(val key: String, val value: Any)
