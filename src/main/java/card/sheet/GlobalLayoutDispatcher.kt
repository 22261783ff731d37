package card.sheet

import android.view.ViewTreeObserver

// [kind] selects which type [target] has and what is done with it on layout.
class GlobalLayoutDispatcher(private val kind: Int, private val target: Any) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Kinds 0 and 1 remove themselves after one pass.
     */
    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                val holder = target as CardHolder
                val behavior = holder.cardBehavior
                val state = behavior.state
                holder.positionRelay.accept(state)
                holder.getItemAt(state)?.let {
                    holder.onItemUpdated(it)
                    holder.slideRelay.accept(it)
                }
                behavior.dispatchOnSlide(holder.cardView.top)
                // The starting state is published once, after the card has been laid out.
                holder.cardView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
            1 -> {
                val holder = target as ThreePhasedCardHolder
                val behavior = holder.cardBehavior
                val state = behavior.state
                holder.positionRelay.accept(state)
                // Unlike kind 0, onItemUpdated is not called here.
                holder.getItemAt(state)?.let(holder.slideRelay::accept)
                behavior.dispatchOnSlide(holder.cardView.top)
                holder.cardView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
            // Kind 2 is the sign-in library's error view's own listener (it pads the view below its
            // anchor) and kinds 3 to 6 are AppCompat's own popup and spinner layout listeners, merged
            // here; the libraries keep them, and their merged bodies stand in
            // GlobalLayoutDispatcherMerged.kt.
        }
    }
}
