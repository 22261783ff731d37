/*
 * Serves a route card through kinds. Kind 0 returns the card's on-screen bounds, and kind 1 binds
 * a chain on the sheet's position relay. Kinds 2 to 4 are that chain's filter, mapper and side
 * effect, which decide whether the selected route's inner list takes touches away from the outer
 * list.
 */
package app.card

import android.graphics.Rect
import app.android.util.AndroidUtils
import app.geometry.RectExtensions
import routedetails.RouteDetailsViewHolder
import app.binding.BindScope
import ru.yandex.metro.utils.android.behavior.ThreePhasedCardBehavior
import ui.helpers.ViewHelpers
import io.reactivex.internal.functions.Functions

class RoutesListBinder(
    val cardView: RouteCardView,
    val kind: Int,
) : (Any) -> Any {
    override fun invoke(receiver: Any): Any {
        when (kind) {
            0 -> {
                val rect = Rect()
                cardView.view.getGlobalVisibleRect(rect)
                if (!AndroidUtils.getBooleanFromResources(cardView.resources)) {
                    // When the flag is false, the rect is cut down to the peeked part plus the
                    // header band. With bottom 2000, peek height 300, header 100 and spacing 20,
                    // top becomes 1580.
                    rect.top = rect.bottom - (cardView.sheetCallback.sheetParams.behavior as ThreePhasedCardBehavior<*>).peekHeight -
                        (BadgeLayoutSetup.headerHeight + BadgeLayoutSetup.spacing)
                }
                return RectExtensions.toRectBounds(rect)
            }
            1 -> {
                val scope = receiver as BindScope
                // Each emitted position goes through kinds 2, 3 and 4 in that order until the
                // scope releases the chain.
                val stateChanges = cardView.sheetCallback.positionRelay
                val resultStates = stateChanges.filter(RxFunctionAdapter<Any>(26, RoutesListBinder(cardView, 2)))
                val ignoreFlags = resultStates.map(RxFunctionAdapter<Any>(27, RoutesListBinder(cardView, 3)))
                scope.add(
                    ignoreFlags.doOnNext(RxFunctionAdapter<Any>(28, RoutesListBinder(cardView, 4)))
                )
                return Unit
            }
            // Checks the card's state rather than the emitted position, so positions pass only
            // while a result is shown.
            2 -> return cardView.state is RoutesListResult
            3 -> {
                val cardState = receiver as Int
                return if (!AndroidUtils.getBooleanFromResources(cardView.resources)) {
                    // Positions 1, 2 and 3 turn touch ignoring on; any other value, or a true
                    // flag, gives false.
                    cardState == 1 || cardState == 2 || cardState == 3
                } else {
                    false
                }
            }
            else -> {
                val ignore = receiver as Boolean
                // If no attached child sits at the selected route's adapter position, neither list
                // is changed.
                val result = cardView.state as RoutesListResult
                val matcher = ItemPositionMatcher(cardView, result, 0)
                val child = ViewHelpers.findChildView(cardView.list) { matcher(it) as Boolean }
                if (child != null) {
                    val holder = cardView.list.getChildViewHolder(child)
                    if (holder is RouteDetailsViewHolder) {
                        holder.list.requestDisallowInterceptTouchEvent(ignore)
                        cardView.list.ignoreMotionEvent = ignore
                    }
                }
                return Unit
            }
        }
    }
}
