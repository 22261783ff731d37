/*
 * Turns a stream of scheme ids into a stream of SchemeHolder objects. Each id is looked up through
 * the repository's scheme method, and each scheme it yields is wrapped together with the shared
 * schedulers, the preferences and the scheme state feature. Only the latest id's scheme stream
 * stays subscribed.
 */
package app.scheme2

import routedetails.FunctionAdapter
import app.di3.SchemeHolder
import app.metro.scheme2.SchemeEntry
import app.metro.scheme2.SchemeId2
import app.main.PreferencesProvider
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Function
import scheme.SchemeRepository

class SchemeComponentProvider(
    val schemeRepository: SchemeRepository,
    private val mainThreadScheduler: Scheduler,
    private val computationScheduler: Scheduler,
    private val preferencesProvider: PreferencesProvider,
    private val schemeStateRepo: SchemeFeature,
) {
    fun observeScheme(schemeIds: Observable<SchemeId2>): Observable<SchemeHolder> {
        val schemeReference = com.yandex.passport.internal.ui.bouncer.chooser.m_2(
            1,
            schemeRepository,
            SchemeRepository::class.java,
            "scheme",
            "scheme(Lru/yandex/metro/scheme/domain/model/SchemeId;)Lio/reactivex/Observable;",
            0,
            23,
        )
        // Because this is a switchMap, a new id disposes the previous id's scheme stream, so
        // schemes that arrive late for an old id never reach the mapper.
        @Suppress("UNCHECKED_CAST")
        val schemes = schemeIds.switchMap(FunctionAdapter(27, schemeReference) as Function<SchemeId2, Observable<SchemeEntry>>)
        val componentReference = com.yandex.passport.internal.ui.bouncer.chooser.m_2(
            1,
            this,
            SchemeComponentProvider::class.java,
            "makeSchemeComponent",
            "makeSchemeComponent(Lru/yandex/metro/scheme/domain/model/Scheme;)Lru/yandex/metro/scheme/domain/di/SchemeComponent;",
            0,
            24,
        )
        // Each scheme emission builds a fresh holder through makeSchemeComponent, and equal
        // schemes emitted twice still produce two holders.
        val componentMapper = FunctionAdapter(28, componentReference)
        @Suppress("UNCHECKED_CAST")
        return schemes.map(componentMapper) as Observable<SchemeHolder>
    }

    /**
     * Every holder gets the same schedulers, preferences and state feature, so only the scheme
     * differs between holders.
     */
    fun makeSchemeComponent(scheme: SchemeEntry): SchemeHolder = SchemeHolder(scheme, mainThreadScheduler, computationScheduler, preferencesProvider, schemeStateRepo)
}
