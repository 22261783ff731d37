package search

import io.reactivex.Observable

/**
 * Emits once on entering the collapsed state; distinctUntilChanged drops repeats of the same
 * state.
 */
internal object CollapseIntentMapper : (SearchView) -> Observable<Unit> {
    override fun invoke(view: SearchView): Observable<Unit> {
        return (view as SearchScreenView).properties.getState()
            .distinctUntilChanged()
            // the card's slide offset is 0 when collapsed (BottomSheetBehavior's convention)
            .filter { it.stateOffset == 0f }
            .map { Unit }
    }
}
