package search

import io.reactivex.Observable

/**
 * focusRect is read when each value is mapped, so it reflects the layout at that moment.
 */
internal object SubtractFocusRectIntentMapper : (SearchView) -> Observable<*> {
    override fun invoke(view: SearchView): Observable<*> {
        val screenView = view as SearchScreenView
        // Once at once, then again at each layout change.
        return screenView.layoutChanges.startWith(Unit)
            .map { screenView.focusRect() }
    }
}
