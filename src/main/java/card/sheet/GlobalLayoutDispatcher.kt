package card.sheet

import android.view.ViewTreeObserver
import com.yandex.passport.internal.widget.ErrorView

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
            // Kind 2: the sign-in library's error view, padded below its anchor (nothing makes it).
            2 -> {
                val holder = target as ErrorView
                holder.anchor?.let {
                    val location = IntArray(2)
                    it.getLocationOnScreen(location)
                    // Top padding is the anchor's screen y plus n, and bottom padding is n. For
                    // example, an anchor at y=48 with n=8 gives 56 and 8.
                    holder.setPadding(0, location[1] + holder.n, 0, holder.n)
                    holder.viewTreeObserver.removeGlobalOnLayoutListener(this)
                }
                // Runs on every pass, with or without an anchor, and shifts the view up by its own
                // height.
                holder.translationY = -holder.measuredHeight.toFloat()
            }
            // Kinds 3 to 6 are AppCompat's own popup and spinner layout listeners, merged here;
            // AppCompat (built) keeps them, and their merged bodies stand in
            // GlobalLayoutDispatcherMerged.kt.
        }
    }
}
