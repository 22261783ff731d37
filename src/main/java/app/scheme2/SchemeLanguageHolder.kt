/*
 * Exposes the language of the currently preferred scheme by reading each scheme component's
 * language use case and following its schemeLanguage stream.
 */
package app.scheme2

import io.reactivex.Observable

class SchemeLanguageHolder(
    preferredSchemeComponentProvider: PreferredSchemeComponentProvider,
) {
    val schemeLanguage: Observable<Any?>

    init {
        val languageUseCaseReference = LanguageReference
        val schemeState = preferredSchemeComponentProvider.schemeState
        val languageUseCases = schemeState.map { component -> languageUseCaseReference(component) }
        // switchMap drops the old component's language stream as soon as a new component arrives.
        val schemeLanguageReference = SchemeLanguageReference
        // Subscribers share the latest language.
        val languages = languageUseCases
            .switchMap { useCase -> schemeLanguageReference.get(useCase) as Observable<*> }
            .replay(1).refCount()
        schemeLanguage = languages
    }
}
