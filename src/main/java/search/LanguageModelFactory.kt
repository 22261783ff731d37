/*
 * Wraps a language code in a new LanguageHolder on each call.
 */
package search

import app.parcel.LanguageCode as Language
import providers.LanguageHolder

internal object LanguageModelFactory : (Language) -> LanguageHolder {
    override fun invoke(language: Language): LanguageHolder {
        return LanguageHolder(language)
    }
}
