package rateapp

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.Observable

internal object CloseIntentAccessor : (StateBinder) -> Observable<*> {
    override fun invoke(binder: StateBinder): Observable<*> {
        val cardBehavior = (binder as CardSheetHolder).cardBehavior
        // With no card behavior there is nothing to observe, so an empty stream completes at once.
        return if (cardBehavior == null) {
            Observable.empty<Any>()
        } else {
            // Only the card's hiding reaches map, which then emits Unit for each.
            Observable.create<Int> { emitter ->
                cardBehavior.callback = object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) = emitter.onNext(newState)

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                }
                emitter.setCancellable { cardBehavior.callback = null }
            }
                .filter { it == BottomSheetBehavior.STATE_HIDDEN }
                .map { Unit }
        }
    }
}
