/*
 * Holds one language code as an immutable value.
 */
package providers

import app.parcel.LanguageCode

class LanguageHolder(val language: LanguageCode)
