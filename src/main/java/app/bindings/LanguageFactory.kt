/*
 * Wraps each scheme language code in a LanguageHolder for the presenter's combined stream.
 */
package app.bindings

import app.parcel.LanguageCode
import providers.LanguageHolder

object LanguageFactory : (LanguageCode) -> LanguageHolder {
    override fun invoke(p1: LanguageCode): LanguageHolder {
        return LanguageHolder(p1)
    }
}
