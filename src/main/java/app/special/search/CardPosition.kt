package app.special.search

/** The special search card's positions as its sheet reports them: open (expanded) or hidden. */
enum class CardPosition {
    EXPANDED,
    HIDDEN,
}
