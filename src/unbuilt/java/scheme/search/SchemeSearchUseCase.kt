package scheme.search

import app.intents.ActionMapper
import app.scheme2.SchemeLanguageHolder
import app.scheme2.SearchPromptStore
import io.reactivex.Scheduler

/**
 * searchResults is built once here. Each schemeLanguage emission creates a new session through
 * kind 0 of SchemeSearchActions.
 */
class SchemeSearchUseCase(
    schemeInfoService: SearchPromptStore,
    schemeLanguageUseCase: SchemeLanguageHolder,
    val mainThreadScheduler: Scheduler,
    val computationScheduler: Scheduler
) {
    val searchResults: U7.b_2

    init {
        val sessionFactory = SchemeSearchActions(schemeInfoService, 0)
        val function = ActionMapper(18, sessionFactory)
        val schemeLanguage = schemeLanguageUseCase.schemeLanguage
        searchResults = U7.b_2(schemeLanguage.switchMapMaybe(function).s())
    }
}
