package app.intents

import io.reactivex.Observable
import com.jakewharton.rxbinding2.view.RxView
import app.mappers.UnitMapper

internal object SubtractFromSchemeFocusRectMapper : (ShowcaseViewHolder) -> Observable<Any?> {
    override fun invoke(t: ShowcaseViewHolder): Observable<Any?> {
        val view = t.container
        val layoutChanges = RxView.layoutChanges(view)
        val mapper = UnitMapper
        val post = layoutChanges.map(mapper)
        // First checks whether the container is visible, then turns that into the rect to subtract.
        val visibility = post.map(FunctionAdapter(20, FocusRectVisibilityMapper(t, 0)))
        // Mode 1 casts its input to the Boolean produced by mode 0, so these two steps must stay
        // in this order.
        return visibility.map(FunctionAdapter(21, FocusRectVisibilityMapper(t, 1)))
    }
}
