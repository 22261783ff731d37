package app.transfer.ui

/** A row of a station's transfer list (working time, taxi, entrances, alerts). */
interface ListItem
