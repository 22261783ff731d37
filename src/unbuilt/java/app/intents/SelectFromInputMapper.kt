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
        val fromEvents = bb.u_2(fromClicks, mapper, 4)
        val fromInputClicks = Hb.b_2.h(views.fromInput)
        // Either the "from" field or its input view starts the selection.
        return Observable.merge(fromEvents, bb.u_2(fromInputClicks, mapper, 4))
    }
}
