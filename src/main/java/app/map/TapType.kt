package app.map

/** How a station was tapped: a plain tap opens its info, a long tap picks it. */
enum class TapType {
    INFO,
    LONG_TAP,
}
