package rateapp

import app.behavior.CardBehaviorObservable
import app.card.CardBehaviorBinding
import functions.SelectorFunction
import io.reactivex.Observable

internal object CloseIntentAccessor : (StateBinder) -> Observable<*> {
    override fun invoke(binder: StateBinder): Observable<*> {
        val cardBehavior = (binder as CardSheetHolder).cardBehavior
        // With no card behavior there is nothing to observe, so an empty stream completes at once.
        return if (cardBehavior == null) {
            Observable.empty<Any>()
        } else {
            // Only events passing the selector reach map, which then emits Unit for each.
            CardBehaviorObservable(3, CardBehaviorBinding(7, cardBehavior))
                .filter(FunctionAdapter(3, SelectorFunction(25)))
                .map(FunctionAdapter(4, SelectorFunction(26)))
        }
    }
}
