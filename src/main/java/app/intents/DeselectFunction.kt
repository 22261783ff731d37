/*
 * Merges clicks on the two route clear buttons into one stream, each mapped through UnitMapper and
 * then tagged with the side it clears.
 */
package app.intents

import io.reactivex.Observable
import com.jakewharton.rxbinding2.view.RxView
import app.mappers.UnitMapper
internal object DeselectFunction : (ShowcaseViewHolder) -> Observable<Any?> {
    override fun invoke(p1: ShowcaseViewHolder): Observable<Any?> {
        val fields = p1.routeFields
        val clear = RxView.clicks(fields.fromClear).map(UnitMapper)
        // Clicks from both buttons interleave in the order they happen.
        return Observable.merge(
            clear.map(FunctionAdapter(22, ActionMapper(1))),
            RxView.clicks(fields.toClear).map(UnitMapper).map(FunctionAdapter(23, ActionMapper(2)))
        )
    }
}
