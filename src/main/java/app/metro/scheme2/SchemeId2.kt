package app.metro.scheme2

/** The scheme id under the name most of its callers use. */
typealias SchemeId2 = SchemeId
