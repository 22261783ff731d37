package app.bindings

import rateapp.FunctionAdapter
import app.values.SeekBarValue
import app.views.ViewObservables
import io.reactivex.Observable
import kotlin.jvm.internal.FunctionReferenceImpl

object SubtractFocusRectIntentRef : FunctionReferenceImpl(
    1,
    RouteIntents::class.java,
    "subtractFromSchemeFocusRectIntent",
    "subtractFromSchemeFocusRectIntent()Lio/reactivex/Observable;",
    0
), (RouteIntents) -> Observable<*> {
    override fun invoke(p1: RouteIntents): Observable<*> {
        val view = p1 as RouteDetailsView
        // A single Unit emission, bound through the root view, is mapped with this view into the
        // value taken out of the scheme focus rect.
        return ViewObservables.bindToView(Observable.just(Unit), view.rootView)
            .map(FunctionAdapter(14, SeekBarValue(14, view)))
    }
}
