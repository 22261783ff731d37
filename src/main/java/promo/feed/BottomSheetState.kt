package promo.feed

/** The promo feed card's positions that its view reports (the card's bottom-sheet states). */
enum class BottomSheetState {
    HIDDEN,
    EXPANDED,
}
