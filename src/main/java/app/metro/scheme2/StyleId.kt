package app.metro.scheme2

/** The scheme style under the name its callers use. */
typealias StyleId = Style
