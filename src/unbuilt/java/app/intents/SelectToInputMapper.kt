package app.intents

import io.reactivex.Observable

/**
 * Mirrors the "from" mapper for the destination field; both views share one mapper instance.
 */
object SelectToInputMapper : (SchemeRepository) -> Observable<Any> {
    override fun invoke(repo: SchemeRepository): Observable<Any> {
        val views: SchemeScreenViews = repo.views
        val toClicks = Hb.b_2.h(views.toField)
        val mapper = W7.b_2.b
        val toEvents = toClicks.map(mapper)
        val toInputClicks = Hb.b_2.h(views.toInput)
        // Either the "to" field or its input view starts the selection.
        return Observable.merge(toEvents, toInputClicks.map(mapper))
    }
}
