/*
 * Turns clicks on the search screen's clear control into a Unit stream; any other SearchView type
 * makes the cast throw.
 */
package search

import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.Observable

internal object ClearInputIntentMapper : (SearchView) -> Observable<Unit> {
    override fun invoke(view: SearchView): Observable<Unit> {
        val clear = (view as SearchScreenView).clear.clicks()

        return clear
    }
}
