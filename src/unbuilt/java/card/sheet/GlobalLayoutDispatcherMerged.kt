// AppCompat's own global layout listeners that R8 merged into GlobalLayoutDispatcher (kinds 3 to 6:
// its cascading and standard menu popups and the spinner's popups): a served library's code that R8
// copied, whose one copy (androidx.appcompat's MenuPopupHelper/CascadingMenuPopup/StandardMenuPopup and
// AppCompatSpinner's DropdownPopup listeners) is in the build, so it stays out (README, "Files out of the
// build"). Kind 2, the sign-in library's error view, is in the class.
package card.sheet

import android.view.ViewTreeObserver
import menu.ChooserWrapperLambda
import menu.FocusableView
import widget.AccountItemModel
import widget.SchemeRepository

internal fun ViewTreeObserver.OnGlobalLayoutListener.appCompatLayoutListener(kind: Int, target: Any) {
    when (kind) {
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
