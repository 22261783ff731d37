package search

import io.reactivex.Observable

/**
 * Emits once on entering the collapsed state; distinctUntilChanged drops repeats of the same
 * state.
 */
internal object CollapseIntentMapper : (SearchView) -> Observable<Unit> {
    override fun invoke(view: SearchView): Observable<Unit> {
        return (view as SearchScreenView).bottomSheet.states
            .distinctUntilChanged()
            .filter { it.isCollapsed }
            .map { Unit }
    }
}
