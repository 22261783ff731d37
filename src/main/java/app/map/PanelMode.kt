package app.map

/** The card that the launcher's card panel is about to show (StationCardRunnable opens it first). */
enum class PanelMode {
    STATION_CARD,
}
