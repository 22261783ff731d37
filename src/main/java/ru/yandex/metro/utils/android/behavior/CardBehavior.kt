package ru.yandex.metro.utils.android.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * The behavior of the app's bottom cards (station, special and search cards): the three-phased card
 * with its settle step and drag helper under the names the cards use.
 */
class CardBehavior(context: Context, attrs: AttributeSet) : ThreePhasedCardBehavior<View>(context, attrs) {
    val dragHelper get() = viewDragHelper

    fun startSettling(child: View, state: Int) = startSettlingAnimation(child, state)

    companion object {
        /** The card behavior of [view], which the layout gives it as its layout behavior. */
        @JvmStatic
        fun <V : View> from(view: V): CardBehavior {
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            return params.behavior as? CardBehavior
                ?: throw IllegalArgumentException("The view is not associated with CardBehavior")
        }
    }
}
