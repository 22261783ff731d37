/*
 * Emits the input field's text as strings, dropping any emission equal to the one before, so
 * identical text reaches subscribers once.
 */
package search

import com.jakewharton.rxbinding2.widget.textChanges
import io.reactivex.Observable

internal object InputIntentMapper : (SearchView) -> Observable<String> {
    override fun invoke(view: SearchView): Observable<String> =
        (view as SearchScreenView).input.textChanges()
            .map(CharSequence::toString)
            .distinctUntilChanged()
}
