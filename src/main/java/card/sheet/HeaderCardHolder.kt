/*
 * Switches the card's CoordinatorLayout behavior on and off through headerDelegate. attachHeader
 * puts the delegate's stored CardBehavior into the card's layout params, clears gravity and
 * listens for header layout changes. detachHeader clears the behavior, restores the delegate's
 * gravity and removes that listener.
 */
package card.sheet

import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import sheets.SheetBehaviorHolder as ChooserBrandingLambda
import android.view.View.OnLayoutChangeListener as LayoutChangeListener
import ru.yandex.metro.utils.android.behavior.CardBehavior

abstract class HeaderCardHolder(rootView: View) : CardHolder(rootView) {
    abstract val headerView: View
    val headerDelegate = ChooserBrandingLambda(cardView, 0)

    fun detachHeader() {
        val view = headerView
        val delegate = headerDelegate
        delegate.activeBehavior = null
        // Throws ClassCastException unless the delegate's view is a ViewGroup inside a
        // CoordinatorLayout.
        val layoutParams = (delegate.view as ViewGroup).layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.behavior = null
        // Put back the gravity the card had without its behavior.
        layoutParams.gravity = delegate.gravity
        view.removeOnLayoutChangeListener(delegate.layoutListener as LayoutChangeListener)
    }

    fun attachHeader() {
        val view = headerView
        val delegate = headerDelegate
        // The cast fails if the stored behavior is not a CardBehavior.
        delegate.activeBehavior = delegate.behavior as CardBehavior
        val layoutParams = (delegate.view as ViewGroup).layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.behavior = delegate.activeBehavior as CardBehavior
        layoutParams.gravity = 0
        view.addOnLayoutChangeListener(delegate.layoutListener as LayoutChangeListener)
    }
}
