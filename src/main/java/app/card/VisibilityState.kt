package app.card

/** How the selected route's page shows while the card slides (CardSheetCallback.onSlide). */
enum class VisibilityState { VISIBLE, INVISIBLE, INVISIBLE_ANIM }
