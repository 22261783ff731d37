// The libraries' own global layout listeners that R8 merged into GlobalLayoutDispatcher (its kind 2:
// the sign-in library's error view, padded below its anchor; kinds 3 to 6: AppCompat's cascading
// and standard menu popups and the spinner's popups). The libraries keep them; nothing in the
// program makes these kinds, so this stays out of the build (README, "Files out of
// the build").
package card.sheet

import android.view.ViewTreeObserver
import com.yandex.passport.internal.widget.ErrorView
import menu.ChooserWrapperLambda
import menu.FocusableView
import widget.AccountItemModel
import widget.SchemeRepository

internal fun ViewTreeObserver.OnGlobalLayoutListener.appCompatLayoutListener(kind: Int, target: Any) {
    when (kind) {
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
