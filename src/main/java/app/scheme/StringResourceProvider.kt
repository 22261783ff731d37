package app.scheme

import android.content.res.Resources
import app.parcel.LanguageCode

/**
 * The application's language as its resources are configured (the language of their first
 * locale), read on each call so that a configuration change is seen.
 */
class StringResourceProvider(private val resources: Resources) {
    fun currentLanguage(): LanguageCode = LanguageCode(resources.configuration.locales[0].language)
}
