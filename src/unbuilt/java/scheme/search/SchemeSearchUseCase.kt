package scheme.search

import app.intents.ActionMapper
import app.scheme2.SchemeLanguageHolder
import app.scheme2.SchemeProvider

/**
 * searchResults is built once here. Each schemeLanguage emission creates a new session through
 * kind 0 of SchemeSearchActions.
 */
class SchemeSearchUseCase(
    schemeInfoService: SchemeProvider,
    schemeLanguageUseCase: SchemeLanguageHolder,
    val mainThreadScheduler: Na.s_2,
    val computationScheduler: Na.s_2
) {
    val searchResults: U7.b_2

    init {
        val sessionFactory = SchemeSearchActions(schemeInfoService, 0)
        val function = ActionMapper(18, sessionFactory)
        val schemeLanguage = schemeLanguageUseCase.schemeLanguage
        searchResults = U7.b_2(ab.n_2(schemeLanguage, function, 0).s())
    }
}
