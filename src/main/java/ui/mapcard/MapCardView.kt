package ui.mapcard

/** The station entrances card; its presenter reaches the card's events through its holder. */
interface MapCardView
