package app.intents

import io.reactivex.Observable
import com.jakewharton.rxbinding2.view.RxView
import app.mappers.UnitMapper

/**
 * Both click streams go through the same mapper, so either view yields the same selection event.
 */
object SelectFromInputMapper : (SchemeRepository) -> Observable<Any> {
    override fun invoke(repo: SchemeRepository): Observable<Any> {
        val views: SchemeScreenViews = repo.views
        val fromClicks = RxView.clicks(views.fromField)
        val mapper = UnitMapper
        val fromEvents = fromClicks.map(mapper)
        val fromInputClicks = RxView.clicks(views.fromInput)
        // Either the "from" field or its input view starts the selection.
        return Observable.merge(fromEvents, fromInputClicks.map(mapper))
    }
}
