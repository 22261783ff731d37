package app.scheme2

import app.main.PreferencesProvider
import app.metro.scheme2.SchemeEntry
import io.reactivex.Completable
import io.reactivex.Observable
import app.parcel.LanguageCode
import scheme.listeners.PreferenceName

/**
 * The language use case of one scheme (SchemeHolder.languageUseCase): the language chosen for this
 * scheme, kept in the preferences under the scheme's id, or the scheme's default language until one
 * is chosen.
 */
class SchemeSummaryFlow(scheme: SchemeEntry, private val preferencesProvider: PreferencesProvider) {
    private val languageKey = PreferenceName("scheme-language-" + scheme.id.value, scheme.scheme.defaultLanguage.value)

    /** The scheme's language now, then each language chosen for it. */
    val schemeLanguage: Observable<LanguageCode> =
        preferencesProvider.observePreference(languageKey).map { code -> LanguageCode(code as String) }

    fun setSchemeLanguage(language: LanguageCode): Completable = preferencesProvider.setPreference(languageKey, language.code)
}
