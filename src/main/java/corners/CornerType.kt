package corners

/** Which corners of a card's outline are rounded. */
enum class CornerType {
    NONE,
    TOP,
    ALL,
}
