package search

import io.reactivex.Observable
import util.rx.repeatOn

/**
 * focusRect is read when each value is mapped, so it reflects the layout at that moment.
 */
internal object SubtractFocusRectIntentMapper : (SearchView) -> Observable<*> {
    override fun invoke(view: SearchView): Observable<*> {
        val screenView = view as SearchScreenView
        return Observable.just(Unit).repeatOn(screenView.layoutChanges)
            .map { screenView.focusRect() }
    }
}
