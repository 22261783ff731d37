package app.scheme2

import bb.o0_2

class SchemeLanguageHolder(
    preferredSchemeComponentProvider: PreferredSchemeComponentProvider,
) {
    val schemeLanguage: o0_2

    /**
     * schemeLanguage follows the current preferred scheme component: each component maps to its
     * language use case, then to that use case's language stream.
     */
    init {
        val languageUseCaseReference = LanguageReference
        val languageUseCaseMapper = com.yandex.pulse.mvi.i_2(8)
        val schemeState = preferredSchemeComponentProvider.schemeState
        val languageUseCases = schemeState.map(languageUseCaseMapper)
        val schemeLanguageReference = SchemeLanguageReference
        val schemeLanguageMapper = com.yandex.pulse.mvi.i_2(9)
        val languages = languageUseCases.w(schemeLanguageMapper).s().E()
        schemeLanguage = languages
    }
}
