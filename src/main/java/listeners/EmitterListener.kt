package listeners

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.ObservableEmitter

/** A card behavior's callback that hands its changes to [emitter]; kind 4 emits each new state. */
class EmitterListener(private val kind: Int, private val emitter: ObservableEmitter<Any?>) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (kind == 4) emitter.onNext(newState)
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
