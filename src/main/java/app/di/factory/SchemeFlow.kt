package app.di.factory

import app.metro.scheme2.SchemeId
import app.scheme2.PreferredSchemeComponentProvider
import app.scheme2.SchemeSelector
import app.scheme2.SchemeStore
import io.reactivex.Completable
import scheme.SchemeRepository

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

    /**
     * Switches to the scheme [id] (a deep link's): the scheme is selected, loaded and stored as
     * the preferred one unless it is the current scheme already, in which case nothing changes.
     */
    fun loadScheme(id: String): Completable {
        val schemeId = SchemeId(id)
        return schemeSelectionUseCase.schemeComponents.firstElement()
            .map { current -> current.id == schemeId }
            .defaultIfEmpty(false)
            .flatMapCompletable { isCurrent ->
                if (isCurrent) Completable.complete() else schemeSelectionUseCase.setScheme(schemeId)
            }
    }
}
