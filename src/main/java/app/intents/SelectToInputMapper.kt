/*
 * Builds the stream of taps that start picking the "to" station out of clicks on two of the route
 * fields' views.
 */
package app.intents

import io.reactivex.Observable
import com.jakewharton.rxbinding2.view.RxView
import app.mappers.UnitMapper

internal object SelectToInputMapper : (ShowcaseViewHolder) -> Observable<Any> {
    override fun invoke(repo: ShowcaseViewHolder): Observable<Any> {
        val views = repo.routeFields
        val toClicks = RxView.clicks(views.toContainer)
        // One shared mapper for both click streams, so the merged events look alike.
        val mapper = UnitMapper
        val toEvents = toClicks.map(mapper)
        val toInputClicks = RxView.clicks(views.toTextField)
        // Either the "to" field or its input view starts the selection.
        return Observable.merge(toEvents, toInputClicks.map(mapper))
    }
}
