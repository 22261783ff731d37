package app.items

/**
 * The station card's two closing rows and the header of its transfers: each is one instance, which
 * the card's adapter (app.station.card.ServicesAdapter, through ValueMapper 10 and 11 and
 * scheme.SchemeTextDelegate 9) matches by identity; rows of the card's list, which its diff
 * (ListDiffCallback 0) reads as ListItems.
 */
enum class ListItemKind : app.transfer.ui.ListItem {
    FIRST,
    SECOND,
    SECTION_HEADER,
}
