package scheme.search

import app.scheme2.SchemeLanguageHolder
import app.scheme2.SearchPromptStore
import io.reactivex.Maybe
import io.reactivex.Observable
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
    /** The search session of the scheme in the current scheme language; the latest is replayed to each new subscriber. */
    val searchResults: Observable<*>

    init {
        val sessionFactory = SchemeSearchActions(schemeInfoService, 0)
        val schemeLanguage = schemeLanguageUseCase.schemeLanguage
        searchResults = schemeLanguage.switchMapMaybe { language -> sessionFactory(language) as Maybe<*> }.replay(1).refCount()
    }
}
