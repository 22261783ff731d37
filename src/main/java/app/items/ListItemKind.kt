package app.items

/**
 * The station card's two closing rows and the header of its transfers: each is one instance, which
 * the card's adapter (app.station.card.ServicesAdapter, through ValueMapper 10 and 11 and
 * scheme.SchemeTextDelegate 9) matches by identity.
 */
enum class ListItemKind {
    FIRST,
    SECOND,
    SECTION_HEADER,
}
