package app.metro.scheme2

import app.parcel.LanguageCode

/**
 * Equality compares the SchemeEntry by reference, since SchemeEntry defines no equals.
 */
data class AttributedScheme(val scheme: SchemeEntry, val language: LanguageCode, val style: Style) {
    /** The scheme, its language and style under the names the scheme request reads them by (MultiTaskCallable 6). */
    val entry: SchemeEntry get() = scheme
    val dateFrom: LanguageCode get() = language
    val dateTo: Style get() = style
}
