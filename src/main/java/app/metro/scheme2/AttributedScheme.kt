package app.metro.scheme2

import app.parcel.LanguageCode

/**
 * Equality compares the SchemeEntry by reference, since SchemeEntry defines no equals.
 */
data class AttributedScheme(val scheme: SchemeEntry, val language: LanguageCode, val style: Style)
