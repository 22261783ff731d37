package app.items

/**
 * The station card's two closing rows: each is one instance, which the card's adapter
 * (app.station.card.ServicesAdapter, through ValueMapper 10 and 11) matches by identity.
 */
enum class ListItemKind {
    FIRST,
    SECOND,
}
