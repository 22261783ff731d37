package app.bindings

import rateapp.FunctionAdapter
import app.values.SeekBarValue
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import kotlin.jvm.internal.FunctionReferenceImpl

object SubtractFocusRectIntentRef : FunctionReferenceImpl(
    1,
    RouteIntents::class.java,
    "subtractFromSchemeFocusRectIntent",
    "subtractFromSchemeFocusRectIntent()Lio/reactivex/Observable;",
    0
), (RouteIntents) -> Any? {
    override fun invoke(p1: RouteIntents): Observable<*> {
        val view = p1 as RouteDetailsView
        // A single Unit emission, bound to the root view (it ends when the view detaches), is
        // mapped with this view into the value taken out of the scheme focus rect: the card's
        // place on the screen.
        return Observable.just(Unit).takeUntil(RxView.detaches(view.rootView))
            .map(FunctionAdapter(14, SeekBarValue(14, view)))
    }
}
