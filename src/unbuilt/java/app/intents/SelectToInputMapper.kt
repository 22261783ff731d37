package app.intents

import io.reactivex.Observable
import com.jakewharton.rxbinding2.view.RxView
import app.mappers.UnitMapper

/**
 * Mirrors the "from" mapper for the destination field; both views share one mapper instance.
 */
object SelectToInputMapper : (SchemeRepository) -> Observable<Any> {
    override fun invoke(repo: SchemeRepository): Observable<Any> {
        val views: SchemeScreenViews = repo.views
        val toClicks = RxView.clicks(views.toField)
        val mapper = UnitMapper
        val toEvents = toClicks.map(mapper)
        val toInputClicks = RxView.clicks(views.toInput)
        // Either the "to" field or its input view starts the selection.
        return Observable.merge(toEvents, toInputClicks.map(mapper))
    }
}
