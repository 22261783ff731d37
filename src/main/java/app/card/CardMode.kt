package app.card

/** What the routes card's pages show, as the card asks for it: previews, details, or details forced open. */
enum class CardMode { PREVIEW, DETAILS, DETAILS_FORCED }
