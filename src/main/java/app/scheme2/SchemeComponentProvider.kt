package app.scheme2

import app.di3.SchemeHolder
import app.metro.scheme2.SchemeEntry
import app.metro.scheme2.SchemeId2
import app.main.PreferencesProvider
import io.reactivex.Observable
import io.reactivex.Scheduler
import scheme.SchemeRepository

class SchemeComponentProvider(
    val schemeRepository: SchemeRepository,
    private val mainThreadScheduler: Scheduler,
    private val computationScheduler: Scheduler,
    private val preferencesProvider: PreferencesProvider,
    private val schemeStateRepo: SchemeFeature,
) {
    /**
     * Each scheme id is first resolved to a scheme by schemeRepository. Each scheme is then turned
     * into a component by makeSchemeComponent, so the result follows the latest id. The empty id
     * (no scheme chosen yet, a first run) gives none: the components wait for a chosen one.
     */
    fun observeScheme(schemeIds: Observable<SchemeId2>): Observable<SchemeHolder> {
        val schemes = schemeIds.filter { it != SchemeId2.EMPTY }.switchMap { id -> schemeRepository.observeScheme(id).map { SchemeEntry(id, it) } }
        return schemes.map(::makeSchemeComponent)
    }

    fun makeSchemeComponent(scheme: SchemeEntry): SchemeHolder = SchemeHolder(scheme, mainThreadScheduler, computationScheduler, preferencesProvider, schemeStateRepo)
}
