package card.sheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The card behaviour's callback of a [CardHolder] (kind 0, the only one made): each slide offset
 * goes to the holder's hiddenRelay, each state to its positionRelay, and the item at that state,
 * when there is one, to onItemUpdated and the slideRelay, as after the first layout.
 */
class ChooserDependencies(private val kind: Int, private val target: Any) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        (target as CardHolder).hiddenRelay.accept(slideOffset)
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        val holder = target as CardHolder
        holder.positionRelay.accept(newState)
        holder.getItemAt(newState)?.let {
            holder.onItemUpdated(it)
            holder.slideRelay.accept(it)
        }
    }
}
