/*
 * Turns a cancel-button click or a back event on the search screen into a single Unit stream.
 */
package search

import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.Observable
import io.reactivex.functions.Function

internal object CancelIntentMapper : (SearchView) -> Observable<Unit> {
    override fun invoke(view: SearchView): Observable<Unit> {
        val screenView = view as SearchScreenView
        val cancel = screenView.cancel.clicks()

        // Either source alone emits; merge does not wait for the other one.
        return Observable.merge(
            cancel,
            screenView.backService.observeBack(Function { Unit })
        )
    }
}
