/*
 * Builds the stream of taps that start picking the "from" station out of clicks on two of the
 * route fields' views.
 */
package app.intents

import io.reactivex.Observable
import com.jakewharton.rxbinding2.view.RxView
import app.mappers.UnitMapper

internal object SelectFromInputMapper : (ShowcaseViewHolder) -> Observable<Any> {
    override fun invoke(repo: ShowcaseViewHolder): Observable<Any> {
        val views = repo.routeFields
        val fromClicks = RxView.clicks(views.fromContainer)
        // Both click streams pass through this one mapper, so the merged events look alike.
        val mapper = UnitMapper
        val fromEvents = fromClicks.map(mapper)
        val fromInputClicks = RxView.clicks(views.fromTextField)
        // Either the "from" field or its input view starts the selection.
        return Observable.merge(fromEvents, fromInputClicks.map(mapper))
    }
}
