package app.di.factory

import app.intents.FunctionAdapter
import app.scheme.stationselection.SchemeEntryMapper
import app.scheme2.PreferredSchemeComponentProvider
import scheme.SchemeRepository
import app.scheme2.SchemeSelector
import app.scheme2.SchemeStore
import app.streams.SchemeStreams
import app.ad.screen.LambdaDispatcher

class SchemeFlow(
    val preferredSchemeComponentProvider: PreferredSchemeComponentProvider,
    val schemeRepository: SchemeRepository,
    val schemeSelectionUseCase: SchemeSelector,
    val schemeInvalidationNotifier: SchemeStore,
    ) {

    /**
     * Merges the repository stream for id with the mapped preferred-scheme state. The result is
     * then passed through an adapter that wraps a dispatcher holding this flow.
     */
    fun loadScheme(id: String): Xa.c_2 {
        val schemeStream = SchemeStreams.createCoroutineStream(this.schemeRepository, id)
        val schemeState = preferredSchemeComponentProvider.schemeState
        val entryMapper = ResultMapper(SchemeEntryMapper(14), 0)
        val mappedState = schemeState.map(entryMapper)
        val currentSchemes = mappedState.take(1)
        val merged = Na.h_2.l(schemeStream, currentSchemes.singleElement(), mb.a_2.b)
        // The dispatcher receives this instance, so whatever it runs has access to the use cases
        // exposed here.
        val dispatcher = LambdaDispatcher(10, this)
        val adapter = FunctionAdapter(24, dispatcher)
        return merged.flatMapCompletable(adapter)
    }
}
