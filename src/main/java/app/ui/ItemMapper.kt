package app.ui

/** Maps a feed value to its item (the promo feed's dispatcher types 17 and 24). */
fun interface ItemMapper {
    operator fun invoke(value: Any?): Any?
}
