package app.intents

import io.reactivex.Observable
import app.mappers.UnitMapper

object SubtractFromSchemeFocusRectMapper : (SchemeRepository) -> Observable<Any?> {
    override fun invoke(t: SchemeRepository): Observable<Any?> {
        val view = t.container
        Mb.J_2.k(view)
        val layoutChanges = Y7.a_2(view, 1)
        val mapper = UnitMapper
        val post = layoutChanges.map(mapper)
        // First checks whether the container is visible, then turns that into the rect to subtract.
        val visibility = post.map(FunctionAdapter(20, FocusRectVisibilityMapper(t, 0)))
        // Mode 1 casts its input to the Boolean produced by mode 0, so these two steps must stay
        // in this order.
        return visibility.map(FunctionAdapter(21, FocusRectVisibilityMapper(t, 1)))
    }
}
