/*
 * Loads a scheme by id, pairs it with the first mapped state of the preferred scheme, and hands
 * the pair to a completable step built around this flow. The two getters expose the repository and
 * the selector under the names other callers read.
 */
package app.di.factory

import app.intents.FunctionAdapter
import app.scheme.stationselection.SchemeEntryMapper
import app.scheme2.PreferredSchemeComponentProvider
import scheme.SchemeRepository
import app.scheme2.SchemeSelector
import app.scheme2.SchemeStore
import app.util2.createCoroutineStream
import app.ad.screen.LambdaDispatcher
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

class SchemeFlow(
    val preferredSchemeComponentProvider: PreferredSchemeComponentProvider,
    val schemeRepository: SchemeRepository,
    val schemeSelectionUseCase: SchemeSelector,
    val schemeInvalidationNotifier: SchemeStore,
    ) {

    /** The stored schemes (their list: MultiTaskCallable kind 1 reads it). */
    val schemeStorage: SchemeRepository get() = schemeRepository

    /** What tells of the current scheme once it changes (MultiTaskCallable kind 1 waits on it). */
    val schemeUpdater: SchemeSelector get() = schemeSelectionUseCase

    @Suppress("UNCHECKED_CAST")
    fun loadScheme(id: String): Completable {
        val schemeStream = this.schemeRepository.createCoroutineStream(id)
        val schemeState = preferredSchemeComponentProvider.schemeState
        val entryMapper = ResultMapper(SchemeEntryMapper(14), 0)
        val mappedState = (schemeState as Observable<Any>).map(entryMapper)
        // take(1) followed by singleElement gives an empty Maybe if the state stream completes
        // without emitting; zip then emits nothing and the Completable simply completes.
        val currentSchemes = mappedState.take(1)
        // The zip waits for both sources; each Pair holds the loaded scheme first and the mapped
        // state second, and the adapter receives them in that order.
        val merged = Maybe.zip(schemeStream.toMaybe(), currentSchemes.singleElement(), BiFunction<Any?, Any, Any>(::Pair))
        val dispatcher = LambdaDispatcher(10, this)
        val adapter = FunctionAdapter(24, dispatcher)
        return merged.flatMapCompletable(adapter as Function<Any, CompletableSource>)
    }
}
