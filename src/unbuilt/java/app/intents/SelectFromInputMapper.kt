package app.intents

import io.reactivex.Observable

/**
 * Both click streams go through the same mapper, so either view yields the same selection event.
 */
object SelectFromInputMapper : (SchemeRepository) -> Observable<Any> {
    override fun invoke(repo: SchemeRepository): Observable<Any> {
        val views: SchemeScreenViews = repo.views
        val fromClicks = Hb.b_2.h(views.fromField)
        val mapper = W7.b_2.b
        val fromEvents = fromClicks.map(mapper)
        val fromInputClicks = Hb.b_2.h(views.fromInput)
        // Either the "from" field or its input view starts the selection.
        return Observable.merge(fromEvents, fromInputClicks.map(mapper))
    }
}
