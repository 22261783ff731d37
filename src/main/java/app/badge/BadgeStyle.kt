package app.badge

/** The round badge drawn behind a station's pin: its padding around the pin, outline width and fill. */
data class BadgeStyle(val padding: Float, val strokeWidth: Float, val fillColor: Int)
