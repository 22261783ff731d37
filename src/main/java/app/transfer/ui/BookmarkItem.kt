package app.transfer.ui

/** The station card's bookmark row: whether the station is saved to the favourites. */
data class BookmarkItem(val isSaved: Boolean) : ListItem
