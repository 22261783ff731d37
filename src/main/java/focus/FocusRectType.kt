package focus

/** What a rect subtracted from the scheme's focus area belongs to; the cards' rects are COMMON. */
enum class FocusRectType {
    COMMON,
}
