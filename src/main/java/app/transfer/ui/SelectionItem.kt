package app.transfer.ui

/**
 * The station card's row of From/To buttons. There is one such row, so it is a single instance and
 * the list matches it by identity.
 */
object SelectionItem : ListItem
