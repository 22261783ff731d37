package scheme.language

import app.parcel.LanguageCode

/**
 * preferred controls the check mark in SchemeLanguageItemHolder, and nothing here limits it to a
 * single item.
 */
data class SchemeLanguageItem(val language: LanguageCode, val languageDisplayName: String, val preferred: Boolean)
