package focus

/**
 * What a rect subtracted from the scheme's focus area belongs to: the cards' rects are COMMON, the
 * routes list's and route details' ROUTING.
 */
enum class FocusRectType {
    COMMON,
    ROUTING,
}
