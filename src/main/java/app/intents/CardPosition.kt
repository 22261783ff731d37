package app.intents

/**
 * Where the start card stands: its peek height, half opened or opened in full (the bottom sheet's
 * states 4, 6 and 3). The card's state keeps it by name.
 */
enum class CardPosition {
    COLLAPSED,
    HALF_EXPANDED,
    EXPANDED,
}
