package card.sheet

import android.view.ViewTreeObserver
import com.yandex.passport.internal.widget.ErrorView
import menu.ChooserWrapperLambda
import menu.FocusableView
import widget.AccountItemModel
import widget.SchemeRepository

// [kind] selects which type [target] has and what is done with it on layout.
class GlobalLayoutDispatcher(private val kind: Int, private val target: Any) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Kinds 0, 1 and 5 remove themselves after one pass. Kind 2 removes itself once an anchor
     * exists. The other kinds stay registered and run on every layout.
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
                behavior.setCardTop(holder.cardView.top)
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
                behavior.setCardTop(holder.cardView.top)
                holder.cardView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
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
            3 -> {
                val holder = target as ChooserWrapperLambda
                if (!holder.isShowing()) return
                val nCardHolders = holder.items
                // Only the first item's modal flag is checked. Modal windows are left untouched.
                if (nCardHolders.size > 0 && !nCardHolders[0].window.modal) {
                    val anchorView = holder.shownAnchor
                    // show() runs again on each layout while the anchor is shown. Otherwise the
                    // whole group is dismissed.
                    if (anchorView != null && anchorView.isShown) {
                        for (cardHolder in nCardHolders) {
                            cardHolder.window.show()
                        }
                    } else {
                        holder.dismiss()
                    }
                }
            }
            4 -> {
                val holder = target as FocusableView
                if (!holder.isShowing()) return
                val nCardHolder = holder.window
                if (!nCardHolder.modal) {
                    val nRelativeView = holder.shownAnchor
                    if (nRelativeView != null && nRelativeView.isShown) {
                        nCardHolder.show()
                    } else {
                        holder.dismiss()
                    }
                }
            }
            5 -> {
                val holder = target as AccountItemModel
                if (!holder.internalPopup.isShowing()) {
                    val direction = holder.textDirection
                    val alignment = holder.textAlignment
                    holder.popup.show(direction, alignment)
                }
                val treeObserver = holder.viewTreeObserver
                if (treeObserver != null) {
                    treeObserver.removeOnGlobalLayoutListener(this)
                }
            }
            else -> {
                val holder = target as SchemeRepository
                val anchorView = holder.anchorView
                // visibleRect is filled by this call. A false result means the anchor is fully
                // clipped.
                if (!anchorView.isAttachedToWindow || !anchorView.getGlobalVisibleRect(holder.visibleRect)) {
                    holder.dismiss()
                } else {
                    holder.updateContentWidth()
                    holder.show()
                }
            }
        }
    }
}
