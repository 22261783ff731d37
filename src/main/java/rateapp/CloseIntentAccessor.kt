/*
 * Builds the card's close-intent stream from its bottom sheet behavior. Each sheet state change is
 * emitted, then filtered and mapped through FunctionAdapter wrappers around selector functions.
 * The binder must be a CardSheetHolder, or the cast throws.
 */
package rateapp

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import functions.SelectorFunction
import io.reactivex.Observable

internal object CloseIntentAccessor : (StateBinder) -> Observable<*> {
    override fun invoke(binder: StateBinder): Observable<*> {
        val cardBehavior = (binder as CardSheetHolder).cardBehavior
        // A missing behavior gives an empty stream, which completes at once without emitting.
        return if (cardBehavior == null) {
            Observable.empty<Any>()
        } else {
            // Only events passing the selector (the card's hiding) reach map, which then emits Unit
            // for each.
            Observable.create<Int> { emitter ->
                cardBehavior.callback = object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) = emitter.onNext(newState)

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                }
                // Disposing clears the sheet callback, so the sheet stops feeding this emitter;
                // since there is only one callback slot, a later subscription replaces an earlier
                // one's.
                emitter.setCancellable { cardBehavior.callback = null }
            }
                .filter(FunctionAdapter(3, SelectorFunction(25)))
                .map(FunctionAdapter(4, SelectorFunction(26)))
        }
    }
}
